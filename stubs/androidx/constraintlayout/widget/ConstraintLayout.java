// Stand-in for AndroidX's ConstraintLayout as a plain vertical LinearLayout (constraints are not
// applied; children stack top to bottom). Its layout params are also known under the R8 name a.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static class a extends LayoutParams {
        public a(int width, int height) {
            super(width, height);
        }
    }
}
