// Stand-in for Glide's request manager under its R8 name (see com.bumptech.glide.RequestManager).
package c.e.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class h_2 extends RequestManager {
    h_2(Glide glide, Context context) {
        super(glide, context);
    }

    public g_2<Drawable> m(String url) {
        g_2<Drawable> request = new g_2<>(n, this, Drawable.class, o);
        request.load(url);
        return request;
    }
}
