// Stand-in for AndroidX's FragmentActivity under its R8 name; the behaviour is in
// androidx.fragment.app.FragmentActivity.
package e.l.b;

import androidx.fragment.app.FragmentActivity;

public class p extends FragmentActivity {
}
