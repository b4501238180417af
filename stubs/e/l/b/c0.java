// Stand-in for AndroidX's FragmentManager (R8 name e.l.b.c0): puts a fragment's view into a
// container, and resumes and destroys its fragments with the activity.
package e.l.b;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class c0 {
    final FragmentActivity activity;
    private final ArrayList<m> fragments = new ArrayList<>();
    private boolean resumed;

    public c0(FragmentActivity activity) {
        this.activity = activity;
    }

    // Creates the fragment's view through S(...), keeps it in field S and adds it to the container;
    // the fragment is resumed now if the activity already is.
    public void attach(m fragment, ViewGroup container) {
        fragment.manager = this;
        fragments.add(fragment);
        View view = fragment.S(LayoutInflater.from(activity), container, null);
        fragment.S = view;
        if (view != null) {
            container.addView(view);
        }
        if (resumed) {
            fragment.e0();
        }
    }

    public void resume() {
        resumed = true;
        for (m fragment : new ArrayList<>(fragments)) {
            fragment.e0();
        }
    }

    public void pause() {
        resumed = false;
    }

    public void destroy() {
        for (m fragment : new ArrayList<>(fragments)) {
            fragment.T();
        }
        fragments.clear();
    }
}
