// Stand-in for Glide under its R8 name: the entry points d(Context) and e(Activity).
package c.e.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public class b extends Glide {
    public static h_2 d(Context context) {
        return new h_2(get(), context);
    }

    public static h_2 e(Activity activity) {
        return d(activity);
    }
}
