/*
 * Loads eight bitmaps in order on whatever thread runs it and stores them into the fragment's
 * image fields, firstImage through eighthImage. Each URL goes through fragment.loadBitmap and must
 * come back non-null before it is assigned, so the fields fill as a prefix: if the third load
 * yields null, the first two are set and the rest keep their earlier values.
 */
package app.download;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapLoaderRunnable implements Runnable {

    public final PredictionFragment fragment;
    /**
     * URLs in the order of the fields they fill: img1Url feeds firstImage, and so on up to img8Url
     * feeding eighthImage.
     */
    public final String img1Url;
    public final String img2Url;
    public final String img3Url;
    public final String img4Url;
    public final String img5Url;
    public final String img6Url;
    public final String img7Url;
    public final String img8Url;

    public BitmapLoaderRunnable(PredictionFragment fragment, String img1Url, String img2Url, String img3Url, String img4Url, String img5Url, String img6Url, String img7Url, String img8Url) {
        this.fragment = fragment;
        this.img1Url = img1Url;
        this.img2Url = img2Url;
        this.img3Url = img3Url;
        this.img4Url = img4Url;
        this.img5Url = img5Url;
        this.img6Url = img6Url;
        this.img7Url = img7Url;
        this.img8Url = img8Url;
    }

    @Override
    public final void run() {
        // A bitmap that fails to load stops the remaining assignments
        try {
            Bitmap bitmap = fragment.loadBitmap(img1Url);
            // requireNonNull throws NullPointerException on a null bitmap, which jumps straight to
            // the catch below.
            Objects.requireNonNull(bitmap);
            fragment.firstImage = bitmap;
            bitmap = fragment.loadBitmap(img2Url);
            Objects.requireNonNull(bitmap);
            fragment.secondImage = bitmap;
            bitmap = fragment.loadBitmap(img3Url);
            Objects.requireNonNull(bitmap);
            fragment.thirdImage = bitmap;
            bitmap = fragment.loadBitmap(img4Url);
            Objects.requireNonNull(bitmap);
            fragment.fourthImage = bitmap;
            bitmap = fragment.loadBitmap(img5Url);
            Objects.requireNonNull(bitmap);
            fragment.fifthImage = bitmap;
            bitmap = fragment.loadBitmap(img6Url);
            Objects.requireNonNull(bitmap);
            fragment.sixthImage = bitmap;
            bitmap = fragment.loadBitmap(img7Url);
            Objects.requireNonNull(bitmap);
            fragment.seventhImage = bitmap;
            bitmap = fragment.loadBitmap(img8Url);
            Objects.requireNonNull(bitmap);
            fragment.eighthImage = bitmap;
        } catch (Exception e) {
            // Any exception, from loadBitmap or a null check, is only printed, so run never
            // rethrows and the thread ends quietly.
            e.printStackTrace();
        }
    }
}
