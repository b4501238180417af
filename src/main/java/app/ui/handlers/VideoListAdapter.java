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
    return this.videos.size();
  }

  public VideoListAdapter(Context context2, ArrayList<ModelVideo> arrayList) {
    this.context = context2;
    this.videos = arrayList;
  }

  @Override
  public RecyclerView.z d(ViewGroup viewGroup, int i) {
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video, viewGroup, false);
    return new VideoViewHolder(inflate);
  }

  @Override
  public void c(RecyclerView.z holder, int i) {
    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
    videoViewHolder.titleView.setText(this.videos.get(i).getTitle());
    videoViewHolder.durationView.setText(this.videos.get(i).getDuration());
    c.e.a.h_2 requestManager = c.e.a.b.d(this.context);
    Uri data = this.videos.get(i).getData();
    c.e.a.g_2<Drawable> requestBuilder = new c.e.a.g_2<>(requestManager.n, requestManager, Drawable.class, requestManager.o);
    requestBuilder.R = data;
    requestBuilder.U = true;
    requestBuilder.t(videoViewHolder.thumbnailView);
    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.videos.get(i).getId());
    videoViewHolder.b.setOnClickListener(new OpenVideoClickListener(withAppendedId));
  }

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
