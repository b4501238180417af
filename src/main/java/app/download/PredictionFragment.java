/*
 * Runs a drag-and-drop picker that moves bitmaps through a three-level tree of image views: eight
 * source views i1–i8, four first-level slots (center1, center2, center5, center6), two
 * second-level slots (center3, center4) and one final slot, center7. S inflates the layout, starts
 * a Firestore read with a ContentLoadListener, adds a share click listener, then tags every view
 * and sets this fragment as its touch and drag listener. onTouch does the moving: on touch-down it
 * copies the touched view's bitmap into the next-level slot and field, then starts a drag. onDrag
 * only tints slots and, when a drag ends without an accepted drop, blanks center3, center4 and
 * center7. A source bitmap must be non-null before its view is touched, and each level's field
 * must be filled before its slot is touched, or a Kotlin UninitializedPropertyAccessException is
 * thrown.
 */
package app.download;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Acts as the single touch and drag listener for every wired view, so both callbacks tell views
 * apart only by their String tags.
 */
public final class PredictionFragment extends e.l.b.m implements View.OnTouchListener, View.OnDragListener {
    /**
     * Tags for the eight source views; onTouch compares them by value with Intrinsics.areEqual, so
     * they only have to differ from each other and from the slot tags.
     */
    public final String image1Tag = "IMAGE1";
    public final String image2Tag = "IMAGE2";
    public final String image3Tag = "IMAGE3";
    public final String image4Tag = "IMAGE4";
    public final String image5Tag = "IMAGE5";
    public final String image6Tag = "IMAGE6";
    public final String image7Tag = "IMAGE7";
    public final String image8Tag = "IMAGE8";
    /**
     * Tags for the seven slot views; onDrag uses them to choose which view to tint, and onTouch
     * uses C1–C6 to move a slot's image one level on.
     */
    public final String center1Tag = "C1";
    public final String center2Tag = "C2";
    public final String center3Tag = "C3";
    public final String center4Tag = "C4";
    public final String center5Tag = "C5";
    public final String center6Tag = "C6";
    public final String center7Tag = "C7";
    /**
     * Source images for i1–i8; this class only reads them, in onTouch, and a null one throws there
     * when its view is touched.
     */
    public Bitmap firstImage;
    public Bitmap secondImage;
    public Bitmap thirdImage;
    public Bitmap fourthImage;
    public Bitmap fifthImage;
    public Bitmap sixthImage;
    public Bitmap seventhImage;
    public Bitmap eighthImage;
    /**
     * First-level picks, one per source pair: dragImage1 from i1 or i2, dragImage2 from i3 or i4,
     * dragImage3 from i5 or i6, dragImage4 from i7 or i8. Each touch-down overwrites the pair's
     * previous pick.
     */
    public Bitmap dragImage1;
    public Bitmap dragImage2;
    public Bitmap dragImage3;
    public Bitmap dragImage4;
    /**
     * Second-level picks: slotImage3 comes from center1 or center2 and is shown in center3,
     * slotImage4 from center5 or center6 and is shown in center4; onTouch reads them when center3
     * or center4 is touched to fill center7.
     */
    public Bitmap slotImage3;
    public Bitmap slotImage4;
    public static final int defaultSlot = 0;

    /**
     * Wires every listener, so the tags set in this method are exactly what onTouch and onDrag
     * later match on; views here are found on the freshly inflated v.
     */
    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is added by the caller.
        final View v = inflater.inflate(R.layout.fragment_prediction, container, false);

        // Lifts every StrictMode check on the calling thread, so blocking work started on it, such
        // as loadBitmap's network read, is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        c.f.c.m.b.a.a(c.f.c.b0.a.a);
        firestore = FirebaseFirestore.b();
        // Throws a NullPointerException here if no instance came back, before the chained call
        // below would use it.
        Intrinsics.checkNotNull(firestore);
        // Starts an asynchronous Firestore request with the "prediction" path and hands its result
        // to a ContentLoadListener holding this fragment; S returns without waiting, so the image
        // fields may still be null when the user first touches a view.
        firestore.a("prediction").c().b(new ContentLoadListener(this));

        ((LinearLayout) v.findViewById(R.id.share)).setOnClickListener(new ScreenshotShareListener (this, v));

        ((ImageView) v.findViewById(R.id.i1)).setTag(image1Tag);
        ((ImageView) v.findViewById(R.id.i2)).setTag(image2Tag);
        ((ImageView) v.findViewById(R.id.i1)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.i2)).setOnTouchListener(this);

        ((ImageView) v.findViewById(R.id.i3)).setTag(image3Tag);
        ((ImageView) v.findViewById(R.id.i4)).setTag(image4Tag);
        ((ImageView) v.findViewById(R.id.i3)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.i4)).setOnTouchListener(this);

        ((ImageView) v.findViewById(R.id.i5)).setTag(image5Tag);
        ((ImageView) v.findViewById(R.id.i6)).setTag(image6Tag);
        ((ImageView) v.findViewById(R.id.i5)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.i6)).setOnTouchListener(this);

        ((ImageView) v.findViewById(R.id.i7)).setTag(image7Tag);
        ((ImageView) v.findViewById(R.id.i8)).setTag(image8Tag);
        ((ImageView) v.findViewById(R.id.i7)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.i8)).setOnTouchListener(this);

        ((ImageView) v.findViewById(R.id.center1)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.center2)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.center5)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.center6)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.center3)).setOnTouchListener(this);
        ((ImageView) v.findViewById(R.id.center4)).setOnTouchListener(this);

        ((ImageView) v.findViewById(R.id.center1)).setOnDragListener(this);
        ((ImageView) v.findViewById(R.id.center2)).setOnDragListener(this);
        ((ImageView) v.findViewById(R.id.center1)).setTag(center1Tag);
        ((ImageView) v.findViewById(R.id.center2)).setTag(center2Tag);
        ((ImageView) v.findViewById(R.id.center5)).setOnDragListener(this);
        ((ImageView) v.findViewById(R.id.center6)).setOnDragListener(this);
        ((ImageView) v.findViewById(R.id.center5)).setTag(center5Tag);
        ((ImageView) v.findViewById(R.id.center6)).setTag(center6Tag);
        ((ImageView) v.findViewById(R.id.center3)).setOnDragListener(this);
        ((ImageView) v.findViewById(R.id.center4)).setOnDragListener(this);
        ((ImageView) v.findViewById(R.id.center3)).setTag(center3Tag);
        ((ImageView) v.findViewById(R.id.center4)).setTag(center4Tag);

        ((ImageView) v.findViewById(R.id.center7)).setOnDragListener(this);
        ((ImageView) v.findViewById(R.id.center7)).setTag(center7Tag);

        // Every view given this fragment as touch listener also got a tag above, which onTouch
        // needs because it calls getTag().toString() without a null check; center7 gets a drag
        // listener but no touch listener, so it accepts drops but never starts a drag.
        return v;
    }

    /**
     * Reads the whole URL stream on the calling thread and decodes it; returns null when opening
     * or reading throws IOException, and BitmapFactory also yields null for bytes it cannot
     * decode. The try-with-resources closes the stream on both paths.
     */
    public final Bitmap loadBitmap(String src) {
        Bitmap bitmap;
        try (InputStream in = new URL(src).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * On touch-down, picks a branch by tag, copies the image one level up the tree at once, before
     * any drop, and then starts a drag. Example: with thirdImage set, touching i3 stores it in
     * dragImage2 and shows it in center2; touching center2 copies dragImage2 into slotImage3 and
     * center3; touching center3 shows slotImage3 in center7. If that drag is not accepted, onDrag
     * blanks center3, center4 and center7 but leaves the first-level slots.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        String value = v.getTag().toString();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The clip carries the touched view's tag, but onDrag never reads it; slots react
                // only to their own tags, so any drag can be dropped on any slot.
                ClipData data = ClipData.newPlainText("some label", value);
                // Stays null for a tag no branch matches, and then no drag starts.
                View.DragShadowBuilder builder = null;
                if (Intrinsics.areEqual(value, image1Tag)) {
                    // A null source image throws here, before any field or view is changed.
                    if (firstImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image1");
                    }
                    dragImage1 = firstImage;
                    ((ImageView) r0().findViewById(R.id.center1)).setImageBitmap(dragImage1);
                    // The shadow is drawn from the source view, not from the slot that just
                    // received the image.
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i1));
                } else if (Intrinsics.areEqual(value, image2Tag)) {
                    if (secondImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image2");
                    }
                    dragImage1 = secondImage;
                    ((ImageView) r0().findViewById(R.id.center1)).setImageBitmap(dragImage1);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i2));
                } else if (Intrinsics.areEqual(value, image3Tag)) {
                    if (thirdImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image3");
                    }
                    dragImage2 = thirdImage;
                    ((ImageView) r0().findViewById(R.id.center2)).setImageBitmap(dragImage2);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i3));
                } else if (Intrinsics.areEqual(value, image4Tag)) {
                    if (fourthImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image4");
                    }
                    dragImage2 = fourthImage;
                    ((ImageView) r0().findViewById(R.id.center2)).setImageBitmap(dragImage2);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i4));
                } else if (Intrinsics.areEqual(value, image5Tag)) {
                    if (fifthImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image5");
                    }
                    dragImage3 = fifthImage;
                    ((ImageView) r0().findViewById(R.id.center5)).setImageBitmap(dragImage3);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i5));
                } else if (Intrinsics.areEqual(value, image6Tag)) {
                    if (sixthImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image6");
                    }
                    dragImage3 = sixthImage;
                    ((ImageView) r0().findViewById(R.id.center5)).setImageBitmap(dragImage3);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i6));
                } else if (Intrinsics.areEqual(value, image7Tag)) {
                    if (seventhImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image7");
                    }
                    dragImage4 = seventhImage;
                    ((ImageView) r0().findViewById(R.id.center6)).setImageBitmap(dragImage4);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i7));
                } else if (Intrinsics.areEqual(value, image8Tag)) {
                    if (eighthImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image8");
                    }
                    dragImage4 = eighthImage;
                    ((ImageView) r0().findViewById(R.id.center6)).setImageBitmap(dragImage4);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.i8));
                } else if (Intrinsics.areEqual(value, center1Tag)) {
                    // getDragImage1 throws if neither i1 nor i2 has been touched yet, so touching
                    // center1 first aborts the touch before center3 changes.
                    slotImage3 = getDragImage1();
                    ((ImageView) r0().findViewById(R.id.center3)).setImageBitmap(dragImage1);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.center1));
                } else if (Intrinsics.areEqual(value, center2Tag)) {
                    slotImage3 = getDragImage2();
                    ((ImageView) r0().findViewById(R.id.center3)).setImageBitmap(dragImage2);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.center2));
                } else if (Intrinsics.areEqual(value, center5Tag)) {
                    slotImage4 = getDragImage3();
                    ((ImageView) r0().findViewById(R.id.center4)).setImageBitmap(dragImage3);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.center5));
                } else if (Intrinsics.areEqual(value, center6Tag)) {
                    slotImage4 = getDragImage4();
                    ((ImageView) r0().findViewById(R.id.center4)).setImageBitmap(dragImage4);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.center6));
                } else if (Intrinsics.areEqual(value, center3Tag)) {
                    // onDrag clears the center3 view but never slotImage3, so after an unaccepted
                    // drag this branch still promotes the last value stored here.
                    if (slotImage3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("d_image13");
                    }
                    ((ImageView) r0().findViewById(R.id.center7)).setImageBitmap(slotImage3);
                    // Unlike the earlier branches, the shadow is drawn from the destination
                    // center7, which already shows the promoted image.
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.center7));
                } else if (Intrinsics.areEqual(value, center4Tag)) {
                    if (slotImage4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("d_image14");
                    }
                    ((ImageView) r0().findViewById(R.id.center7)).setImageBitmap(slotImage4);
                    builder = new View.DragShadowBuilder((ImageView) r0().findViewById(R.id.center7));
                }
                if (builder != null) {
                    // localState is null and flags are 0, so the drag stays inside this window and
                    // carries only the clip.
                    v.startDrag(data, builder, null, 0);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // Runs the view's click handling for the release, since this listener handles
                // touches itself.
                v.performClick();
                break;
        }
        // Returning false leaves every event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    /**
     * Handles only slot tints and the rollback; images are placed by onTouch. Each slot receives
     * its own events, and because DRAG_STARTED returns true for all seven, all seven also receive
     * DRAG_ENDED.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        String value = v.getTag().toString();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
            // STARTED and EXITED share a branch: each slot gets its resting tint, green or blue
            // for center3 and center4, when a drag begins and again when the pointer leaves,
            // undoing the grey set on ENTERED.
            case DragEvent.ACTION_DRAG_EXITED:
                // Mark the drop targets while a drag is in progress
                if (Intrinsics.areEqual(value, center1Tag)) {
                    ((ImageView) r0().findViewById(R.id.center1)).setColorFilter(Color.GREEN);
                    ((ImageView) r0().findViewById(R.id.center1)).invalidate();
                } else if (Intrinsics.areEqual(value, center2Tag)) {
                    ((ImageView) r0().findViewById(R.id.center2)).setColorFilter(Color.GREEN);
                    ((ImageView) r0().findViewById(R.id.center2)).invalidate();
                } else if (Intrinsics.areEqual(value, center3Tag)) {
                    ((ImageView) r0().findViewById(R.id.center3)).setColorFilter(Color.BLUE);
                    ((ImageView) r0().findViewById(R.id.center3)).invalidate();
                } else if (Intrinsics.areEqual(value, center4Tag)) {
                    ((ImageView) r0().findViewById(R.id.center4)).setColorFilter(Color.BLUE);
                    ((ImageView) r0().findViewById(R.id.center4)).invalidate();
                } else if (Intrinsics.areEqual(value, center5Tag)) {
                    ((ImageView) r0().findViewById(R.id.center5)).setColorFilter(Color.GREEN);
                    ((ImageView) r0().findViewById(R.id.center5)).invalidate();
                } else if (Intrinsics.areEqual(value, center6Tag)) {
                    ((ImageView) r0().findViewById(R.id.center6)).setColorFilter(Color.GREEN);
                    ((ImageView) r0().findViewById(R.id.center6)).invalidate();
                } else if (Intrinsics.areEqual(value, center7Tag)) {
                    ((ImageView) r0().findViewById(R.id.center7)).setColorFilter(Color.GREEN);
                    ((ImageView) r0().findViewById(R.id.center7)).invalidate();
                }
                // Returning true on DRAG_STARTED keeps this view receiving the rest of this drag's
                // events, including DROP and ENDED.
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Location updates need no handling but are still acknowledged.
                return true;
            // Clears the target's tint; returning true accepts the drop, and that becomes
            // getResult() in every slot's DRAG_ENDED, whichever slot took the drop.
            case DragEvent.ACTION_DROP:
                if (Intrinsics.areEqual(value, center1Tag)) {
                    ((ImageView) r0().findViewById(R.id.center1)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center1)).invalidate();
                } else if (Intrinsics.areEqual(value, center2Tag)) {
                    ((ImageView) r0().findViewById(R.id.center2)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center2)).invalidate();
                } else if (Intrinsics.areEqual(value, center3Tag)) {
                    ((ImageView) r0().findViewById(R.id.center3)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center3)).invalidate();
                } else if (Intrinsics.areEqual(value, center4Tag)) {
                    ((ImageView) r0().findViewById(R.id.center4)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center4)).invalidate();
                } else if (Intrinsics.areEqual(value, center5Tag)) {
                    ((ImageView) r0().findViewById(R.id.center5)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center5)).invalidate();
                } else if (Intrinsics.areEqual(value, center6Tag)) {
                    ((ImageView) r0().findViewById(R.id.center6)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center6)).invalidate();
                } else if (Intrinsics.areEqual(value, center7Tag)) {
                    ((ImageView) r0().findViewById(R.id.center7)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center7)).invalidate();
                }
                return true;
            // Each slot clears only its own tint, so the rollback below runs once per listening
            // slot for every drag; setting null again each time leaves the same result.
            case DragEvent.ACTION_DRAG_ENDED:
                if (Intrinsics.areEqual(value, center1Tag)) {
                    ((ImageView) r0().findViewById(R.id.center1)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center1)).invalidate();
                } else if (Intrinsics.areEqual(value, center2Tag)) {
                    ((ImageView) r0().findViewById(R.id.center2)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center2)).invalidate();
                } else if (Intrinsics.areEqual(value, center3Tag)) {
                    ((ImageView) r0().findViewById(R.id.center3)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center3)).invalidate();
                } else if (Intrinsics.areEqual(value, center4Tag)) {
                    ((ImageView) r0().findViewById(R.id.center4)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center4)).invalidate();
                } else if (Intrinsics.areEqual(value, center5Tag)) {
                    ((ImageView) r0().findViewById(R.id.center5)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center5)).invalidate();
                } else if (Intrinsics.areEqual(value, center6Tag)) {
                    ((ImageView) r0().findViewById(R.id.center6)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center6)).invalidate();
                } else if (Intrinsics.areEqual(value, center7Tag)) {
                    ((ImageView) r0().findViewById(R.id.center7)).clearColorFilter();
                    ((ImageView) r0().findViewById(R.id.center7)).invalidate();
                }
                // A drag that was not dropped resets the later slots
                if (!event.getResult()) {
                    ((ImageView) r0().findViewById(R.id.center4)).setImageBitmap(null);
                    ((ImageView) r0().findViewById(R.id.center3)).setImageBitmap(null);
                    ((ImageView) r0().findViewById(R.id.center7)).setImageBitmap(null);
                }
                return true;
            // Grey marks the slot currently under the pointer; EXITED puts back its resting tint.
            case DragEvent.ACTION_DRAG_ENTERED:
                if (Intrinsics.areEqual(value, center1Tag)) {
                    ((ImageView) r0().findViewById(R.id.center1)).setColorFilter(Color.LTGRAY);
                    ((ImageView) r0().findViewById(R.id.center1)).invalidate();
                } else if (Intrinsics.areEqual(value, center2Tag)) {
                    ((ImageView) r0().findViewById(R.id.center2)).setColorFilter(Color.LTGRAY);
                    ((ImageView) r0().findViewById(R.id.center2)).invalidate();
                } else if (Intrinsics.areEqual(value, center3Tag)) {
                    ((ImageView) r0().findViewById(R.id.center3)).setColorFilter(Color.LTGRAY);
                    ((ImageView) r0().findViewById(R.id.center3)).invalidate();
                } else if (Intrinsics.areEqual(value, center4Tag)) {
                    ((ImageView) r0().findViewById(R.id.center4)).setColorFilter(Color.LTGRAY);
                    ((ImageView) r0().findViewById(R.id.center4)).invalidate();
                } else if (Intrinsics.areEqual(value, center5Tag)) {
                    ((ImageView) r0().findViewById(R.id.center5)).setColorFilter(Color.LTGRAY);
                    ((ImageView) r0().findViewById(R.id.center5)).invalidate();
                } else if (Intrinsics.areEqual(value, center6Tag)) {
                    ((ImageView) r0().findViewById(R.id.center6)).setColorFilter(Color.LTGRAY);
                    ((ImageView) r0().findViewById(R.id.center6)).invalidate();
                } else if (Intrinsics.areEqual(value, center7Tag)) {
                    ((ImageView) r0().findViewById(R.id.center7)).setColorFilter(Color.LTGRAY);
                    ((ImageView) r0().findViewById(R.id.center7)).invalidate();
                }
                return true;
            // Any other action is left unhandled and reported as false.
            default:
                break;
        }
        return false;
    }

    /**
     * Downloads one image off the UI thread and shows it in the given ImageView: doInBackground
     * runs on a worker thread and onPostExecute on the UI thread.
     */
    public static final class BitmapLoadTask extends AsyncTask<String, Void, Object> {
        /**
         * Set once by the constructor and only written to from onPostExecute.
         */
        public ImageView imageView;

        public BitmapLoadTask(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Only urls[0] is read; extra URLs are ignored, and an empty array throws
         * ArrayIndexOutOfBoundsException.
         */
        @Override
        public Object doInBackground(String[] urls) {
            String stringUrl = urls[0];
            Bitmap bitmap = null;
            try (InputStream inputStream = new URL(stringUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed download or decode leaves bitmap null, and onPostExecute then shows no image.
            return bitmap;
        }

        /**
         * The result is declared as Object, so it is cast back to Bitmap; a null result clears the
         * view's image.
         */
        @Override
        public void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;
            super.onPostExecute(bitmap);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns dragImage1 or throws UninitializedPropertyAccessException naming d_image1; the
     * return null is never reached because that call always throws.
     */
    public final Bitmap getDragImage1() {
        Bitmap bitmap = this.dragImage1;
        if(bitmap != null) {
            return bitmap;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("d_image1");
            return null;
        }
    }

    /**
     * Same check for dragImage2, read when center2 is touched.
     */
    public final Bitmap getDragImage2() {
        Bitmap bitmap = this.dragImage2;
        if(bitmap != null) {
            return bitmap;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("d_image2");
            return null;
        }
    }

    /**
     * Same check for dragImage3, read when center5 is touched.
     */
    public final Bitmap getDragImage3() {
        Bitmap bitmap = this.dragImage3;
        if(bitmap != null) {
            return bitmap;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("d_image3");
            return null;
        }
    }

    /**
     * Same check for dragImage4, read when center6 is touched.
     */
    public final Bitmap getDragImage4() {
        Bitmap bitmap = this.dragImage4;
        if(bitmap != null) {
            return bitmap;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("d_image4");
            return null;
        }
    }

    /**
     * Set and used only in S within this class.
     */
    public FirebaseFirestore firestore;
}
