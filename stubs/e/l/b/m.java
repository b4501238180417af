// Stand-in for AndroidX's Fragment (R8 name e.l.b.m). Its manager (e.l.b.c0) creates the view
// through S(...), keeps it in field S, resumes it (e0()) and destroys it (T()).
package e.l.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {
    // The fragment's view, as S(...) returned it.
    public View S;
    // Set by each lifecycle method to show that the base was reached.
    public boolean Q;
    c0 manager;

    // onCreateView
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onResume
    public void e0() {
        Q = true;
    }

    // onDestroy
    public void T() {
        Q = true;
    }

    // getActivity: null until the fragment is attached. Every activity that holds fragments
    // extends e.l.b.p.
    public final p k() {
        return manager == null ? null : (p) manager.activity;
    }

    // getContext
    public final Context n() {
        return k();
    }

    // requireActivity
    public final p p0() {
        p activity = k();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    // requireContext
    public final Context q0() {
        return p0();
    }

    // requireView
    public final View r0() {
        if (S == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from S(...).");
        }
        return S;
    }

    // startActivity
    public final void C0(Intent intent) {
        p0().startActivity(intent);
    }

    // requestPermissions
    public final void o0(String[] permissions, int requestCode) {
        p0().requestPermissions(permissions, requestCode);
    }
}
