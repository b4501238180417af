/*
 * Handles a finished query task for the prediction screen. Each returned document supplies eight
 * image URLs, a trophy image URL and a title. The title and trophy go straight into the fragment's
 * views. The eight URLs go both to a background BitmapLoaderRunnable thread, which stores bitmaps
 * on the fragment, and to eight BitmapLoadTask instances, one per ImageView from i1 to i8. The
 * other branch only writes a debug log entry.
 */
package app.download;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.R;

public final class ContentLoadListener implements c.f.a.c.l.d_2 {

    public final PredictionFragment fragment;

    public ContentLoadListener(PredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.f.a.c.l.i_2 task) {
        if (task.o()) {
            c.f.c.v.t snapshot = (c.f.c.v.t) task.k();
            // The query finished after the fragment's view was destroyed: nothing is left to fill
            if (fragment.S == null) {
                return;
            }

            // Each document repeats the whole fill, so with several documents the views end up
            // showing the last one, and one loader thread plus eight tasks start per document.
            for (c.f.c.v.s document : snapshot) {
                // Each of these fields is cast to String, so a non-string value fails here with
                // ClassCastException.
                String i1 = (String) document.c().get("img1");
                String i2 = (String) document.c().get("img2");
                String i3 = (String) document.c().get("img3");
                String i4 = (String) document.c().get("img4");
                String i5 = (String) document.c().get("img5");
                String i6 = (String) document.c().get("img6");
                String i7 = (String) document.c().get("img7");
                String i8 = (String) document.c().get("img8");
                String logLine = "img*********" + i1;
                System.out.println(logLine);
                c.e.a.g_2<Drawable> cupRequest = c.e.a.b.d(fragment.q0()).m((String) document.c().get("trophy"));
                View root = fragment.S;
                // fragment.S is read again for each view lookup rather than reusing the value
                // checked above.
                cupRequest.t((ImageView) (root == null ? null : root.findViewById(R.id.cup_img)));
                root = fragment.S;
                ((TextView) (root == null ? null : root.findViewById(R.id.name))).setText((String) document.c().get("title"));
                // This thread fills the fragment's bitmap fields independently of the display
                // loads below, and neither waits for the other.
                Thread loaderThread = new Thread(new BitmapLoaderRunnable(fragment, i1, i2, i3, i4, i5, i6, i7, i8));
                loaderThread.start();
                Object[] urls;
                // Each task is bound to one ImageView found through r0() and gets a fresh
                // one-element String array as its execute parameters, pairing i1 with R.id.i1
                // through i8 with R.id.i8.
                AsyncTask loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i1));
                urls = new String[1];
                urls[0] = i1;
                loader.execute(urls);
                loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i2));
                urls = new String[1];
                urls[0] = i2;
                loader.execute(urls);
                loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i3));
                urls = new String[1];
                urls[0] = i3;
                loader.execute(urls);
                loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i4));
                urls = new String[1];
                urls[0] = i4;
                loader.execute(urls);
                loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i5));
                urls = new String[1];
                urls[0] = i5;
                loader.execute(urls);
                loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i6));
                urls = new String[1];
                urls[0] = i6;
                loader.execute(urls);
                loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i7));
                urls = new String[1];
                urls[0] = i7;
                loader.execute(urls);
                loader = new PredictionFragment.BitmapLoadTask((ImageView) fragment.r0().findViewById(R.id.i8));
                urls = new String[1];
                urls[0] = i8;
                loader.execute(urls);
            }

        } else {
            // task.j() is passed as the throwable of the log call, and nothing on screen changes.
            Log.d("TAG", "Error getting documents: ", task.j());
        }
    }
}
