// Stand-in for Glide's request manager (R8 name c.e.a.h_2): starts image requests for a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    // Field names as the code reads them: n is the loader, o the context images are read with.
    public final Glide n;
    public final Context o;

    public RequestManager(Glide glide, Context context) {
        this.n = glide;
        this.o = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(n, this, Drawable.class, o).load(model);
    }
}
