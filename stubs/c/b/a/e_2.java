// Stand-in for AdColony's banner view (R8 name c.b.a.e_2), the view a filled banner request gives.
package c.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout {
    public e_2(Context context) {
        super(context);
    }
}
