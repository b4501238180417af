// Stand-in for AndroidX's back-press dispatcher (the activity's field `r`; R8 name of its
// onBackPressed is a()). With no callbacks registered, a back press runs the default back.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable defaultBack;

    public OnBackPressedDispatcher(Runnable defaultBack) {
        this.defaultBack = defaultBack;
    }

    public void a() {
        defaultBack.run();
    }
}
