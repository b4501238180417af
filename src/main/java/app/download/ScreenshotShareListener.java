/*
 * On click, captures the container layout as a bitmap and writes it as prediction.png in a
 * Screenshots folder under the app's external files directory, overwriting it each time. It then
 * offers the file through a share chooser. From Android N the stream extra is a FileProvider
 * content URI with subject and text; older versions use a plain file URI with empty subject and
 * text. A failed write or a missing target app ends with a short toast.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.renlenor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ScreenshotShareListener implements View.OnClickListener {

    public final PredictionFragment fragment;
    public final View view;

    public ScreenshotShareListener(PredictionFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.container);
        // The copy is taken while the drawing cache is enabled, and the cache is switched off
        // again right after.
        container.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(container.getDrawingCache());
        container.setDrawingCacheEnabled(false);
        File folder = new File(fragment.p0().getExternalFilesDir(null), "Screenshots");
        if (!folder.exists()) {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // stream below fails and takes the toast path.
            folder.mkdirs();
        }

        File file = new File(folder, "prediction.png");
        // Written before it is shared, so a failed write is reported and nothing is shared
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 85 does not change the output.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos)) {
                throw new IOException("PNG not written");
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(fragment.p0(), "Screenshot not saved", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        Uri uri;
        Intent shareIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.a(fragment.p0(), "com.renlenor.provider").b(file);
            shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.SUBJECT", "Copa Prediction");
            shareIntent.putExtra("android.intent.extra.TEXT", "Predict who wins! Share your predictions with your friends and find out who's right.");
        } else {
            uri = Uri.fromFile(file);
            shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.SUBJECT", "");
            shareIntent.putExtra("android.intent.extra.TEXT", "");
        }

        shareIntent.putExtra("android.intent.extra.STREAM", uri);

        try {
            // ActivityNotFoundException is the only failure caught here, and it becomes a toast
            // instead of a crash.
            fragment.C0(Intent.createChooser(shareIntent, "Share Screenshot"));
        } catch (ActivityNotFoundException e) {
            Context context = fragment.p0();
            Toast toast = Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
