// Stand-in for AndroidX's AppCompatActivity under its R8 name; the behaviour is in
// androidx.fragment.app.FragmentActivity.
package e.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
