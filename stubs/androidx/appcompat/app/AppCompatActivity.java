// Stand-in for AndroidX's AppCompatActivity; the behaviour is in
// androidx.fragment.app.FragmentActivity.
package androidx.appcompat.app;

public class AppCompatActivity extends e.l.b.p {
}
