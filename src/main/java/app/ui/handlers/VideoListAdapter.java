/*
 * Binds a caller-supplied list of ModelVideo to rows inflated from row_video. a() reports the list
 * size, d inflates a row into a VideoViewHolder, and c fills one holder's title, duration and
 * thumbnail for a position. c also gives the row an OpenVideoClickListener that opens the video by
 * its content URI.
 */
package app.ui.handlers;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.R;
import com.renlenor.modal.ModelVideo;

import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.d_2 {
  public Context context;
  public ArrayList<ModelVideo> videos;

  @Override
  public int a() {
    // The list is the caller's own object, not a copy, so its current size is returned each time.
    return this.videos.size();
  }

  public VideoListAdapter(Context context, ArrayList<ModelVideo> videos) {
    this.context = context;
    this.videos = videos;
  }

  @Override
  public RecyclerView.z d(ViewGroup parent, int viewType) {
    // attachToRoot is false because the parent only supplies layout parameters; the row is not
    // added to it here.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video, parent, false);
    return new VideoViewHolder(view);
  }

  @Override
  public void c(RecyclerView.z holder, int position) {
    // The cast holds because d only ever creates VideoViewHolder instances.
    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
    videoViewHolder.titleView.setText(this.videos.get(position).getTitle());
    videoViewHolder.durationView.setText(this.videos.get(position).getDuration());
    c.e.a.h_2 requestManager = c.e.a.b.d(this.context);
    // getData's URI goes to the image request built below, while the URI opened on click is built
    // separately from getId.
    Uri data = this.videos.get(position).getData();
    c.e.a.g_2<Drawable> requestBuilder = new c.e.a.g_2<>(requestManager.n, requestManager, Drawable.class, requestManager.o);
    requestBuilder.R = data;
    requestBuilder.U = true;
    requestBuilder.t(videoViewHolder.thumbnailView);
    // For example, id 42 gives EXTERNAL_CONTENT_URI with "/42" appended as a final path segment.
    Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.videos.get(position).getId());
    // setOnClickListener replaces any listener set by an earlier bind, so a reused row opens the
    // video it now shows.
    videoViewHolder.b.setOnClickListener(new OpenVideoClickListener(videoUri));
  }

  /**
   * Keeps the title, duration and thumbnail views of one row, found once at creation so that
   * binding needs no lookups.
   */
  public final class VideoViewHolder extends RecyclerView.z {
    public TextView titleView;
    public TextView durationView;
    public ImageView thumbnailView;

    public VideoViewHolder(View view) {
      super(view);
      this.titleView = (TextView) view.findViewById(R.id.txtvidname);
      this.durationView = (TextView) view.findViewById(R.id.vidduration);
      this.thumbnailView = (ImageView) view.findViewById(R.id.vidimg);
    }
  }
}
