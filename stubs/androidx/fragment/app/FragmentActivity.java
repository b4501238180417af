// Stand-in for AndroidX's FragmentActivity (also AppCompatActivity, R8 names e.l.b.p and e.b.c.j):
// a plain android.app.Activity that owns a fragment manager and a back dispatcher.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

import e.l.b.c0;

public class FragmentActivity extends Activity {
    // The default back finishes the activity.
    public final OnBackPressedDispatcher r = new OnBackPressedDispatcher(this::finish);
    private final c0 fragments = new c0(this);

    // The fragment manager (getSupportFragmentManager).
    public c0 n() {
        return fragments;
    }

    @Override
    public void onBackPressed() {
        r.a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.destroy();
    }
}
