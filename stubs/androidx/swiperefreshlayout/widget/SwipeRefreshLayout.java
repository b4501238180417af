// Stand-in for AndroidX's SwipeRefreshLayout as a plain FrameLayout: pulling down while its child
// is scrolled to the top starts a refresh and calls the listener. The listener is known under its
// real name (OnRefreshListener, onRefresh()) and its R8 name (h_2, a()).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private h_2 listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(h_2 listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pulled(event);
        return true;
    }

    // True once a downward pull of 64dp, started with the child at its top, has begun a refresh.
    private boolean pulled(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > 64 * getResources().getDisplayMetrics().density
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1))) {
            refreshing = true;
            if (listener != null) {
                listener.a();
            }
            return true;
        }
        return false;
    }

    public interface h_2 {
        void a();
    }

    public interface OnRefreshListener extends h_2 {
        void onRefresh();

        @Override
        default void a() {
            onRefresh();
        }
    }
}
