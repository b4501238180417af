/*
 * Lists highlight videos from the Firestore "Youtube" collection. onCreate opens a snapshot
 * listener handled by HighlightsSnapshotListener and shows a spinner and header, and onDestroy
 * removes that listener. The nested adapter binds each ytModel's name into a row and gives the
 * row's player view a listener tied to that position.
 */
package com.renlenor.sidebar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.f.c.v.p;
import app.ui.handlers.HighlightsCloseListener;
import c.ui.sidebar.HighlightsSnapshotListener;
import app.ui.handlers.YouTubeVideoListener;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;
import com.livesports.model.ytModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import e.b.c.j;

import h.h.b.e_2;

import java.util.ArrayList;

public final class Highlights extends j {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Set in onCreate and removed in onDestroy, so destroy relies on create having completed.
    */
   public p registration;
   public ArrayList<ytModel> videos = new ArrayList();
   public Highlights.YoutubeAdapter adapter;
   public FirebaseFirestore firestore;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_link_list);
      this.firestore = FirebaseFirestore.b();
      e_2.c(this.firestore);
      // The returned handle is the only way to detach the listener here, so it is kept in a field.
      this.registration = firestore.a("Youtube").a(new HighlightsSnapshotListener(this));
      ((ProgressBar)this.findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
      ((TextView)this.findViewById(R.id.head)).setText("Highlights");
      ((LinearLayout)this.findViewById(R.id.back)).setOnClickListener(new HighlightsCloseListener(this));
   }

   public void onDestroy() {
      super.onDestroy();
      this.registration.remove();
   }

   public static final class YoutubeAdapter extends RecyclerView.d_2 {
      public final ArrayList<ytModel> videos;
      public final Context context;

      @Override
      public void c(RecyclerView.z holder, int position) {
         YoutubeViewHolder viewHolder = (YoutubeViewHolder) holder;
         viewHolder.title.setText(videos.get(position).getName());
         YouTubePlayerView player = viewHolder.player;
         // Built on every bind, so a recycled row's player receives another listener for its new
         // position.
         YouTubeVideoListener listener = new YouTubeVideoListener(this, position);
         // hand the item's listener to the player
         player.m.getYouTubePlayer$core_release().g(listener);
      }

      @Override
      public RecyclerView.z d(ViewGroup parent, int viewType) {
         // attachToRoot is false because the RecyclerView adds rows itself; the parent is passed
         // only to get layout params.
         View view = LayoutInflater.from(context).inflate(R.layout.rcv_item_yt, parent, false);
         return new YoutubeViewHolder(view);
      }

      public YoutubeAdapter(ArrayList<ytModel> list, Context itemActivity) {
         super();
         // Keeps the caller's list itself, so later changes to it show in the count that a()
         // returns.
         videos = list;
         context = itemActivity;
      }

      @Override
      public int a() {
         return videos.size();
      }

      public final class YoutubeViewHolder extends RecyclerView.z {
         public TextView title;
         public YouTubePlayerView player;

         public YoutubeViewHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.name);
            player = (YouTubePlayerView)itemView.findViewById(R.id.youtube_player_view);
         }
      }
   }
}
