// Stand-in for Glide's request builder under its R8 name (see com.bumptech.glide.RequestBuilder):
// h(int) is the placeholder, t(ImageView) loads into the view.
package c.e.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class g_2<T> extends RequestBuilder<T> {
    public g_2(Glide glide, RequestManager manager, Class<T> resourceClass, Context context) {
        super(glide, manager, resourceClass, context);
    }

    public g_2<T> h(int placeholderId) {
        placeholder(placeholderId);
        return this;
    }

    public void t(ImageView view) {
        into(view);
    }
}
