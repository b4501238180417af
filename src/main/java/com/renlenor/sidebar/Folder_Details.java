/*
 * Takes the album name from the intent as the header, copies the matching entries of the shared
 * video list into this screen's own list, and binds that list to a VideoListAdapter on the recy
 * view. The back row goes to FolderDetailsCloseListener.
 */
package com.renlenor.sidebar;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.FolderDetailsCloseListener;
import app.ui.handlers.VideoListAdapter;

import com.renlenor.R;
import com.renlenor.modal.ModelVideo;

import e.b.c.j;

import h.h.b.e_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lists the entries of LocalVideos.allVideos whose album matches the "albumName" extra, in their
 * list order.
 */
public final class Folder_Details extends j {
   public static final int DEFAULT_VALUE = 0;
   public String albumName;
   public ArrayList<ModelVideo> videos = new ArrayList();
   public VideoListAdapter adapter;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Shares the activity_link_list layout with Highlights and LeagueActivity, which supplies
      // the head, recy and back views.
      this.setContentView(R.layout.activity_link_list);
      String name = this.getIntent().getStringExtra("albumName");
      e_2.c(name);
      this.albumName = name;
      ((TextView)this.findViewById(R.id.head)).setText(this.albumName);
      this.videos.clear();
      int size = LocalVideos.allVideos.size();
      if (size > 0) {
         int i = 0;

         int j;
         for(j = 0; i < size; ++i) {
            if (e_2.a(this.albumName, LocalVideos.allVideos.get(i).getAlbum())) {
               // j counts the matches so far, so inserting at j places each match after the
               // previous ones.
               this.videos.add(j, LocalVideos.allVideos.get(i));
               j++;
               // drop duplicates while keeping the order
               Set<ModelVideo> unique = new LinkedHashSet<>();
               unique.addAll(this.videos);
               this.videos.clear();
               this.videos.addAll(unique);
               // Runs once per match, so the adapter and layout manager are replaced on every hit.
               // For example, albums [A, B, A] with albumName A set the adapter twice, the last
               // time with [v0, v2]. With no match, the recycler gets no adapter.
               if (this.videos.size() >= 1) {
                  this.adapter = new VideoListAdapter(this, this.videos);
                  RecyclerView recycler = (RecyclerView)this.findViewById(R.id.recy);
                  e_2.c(recycler);
                  recycler.setAdapter(this.adapter);
                  recycler = (RecyclerView)this.findViewById(R.id.recy);
                  e_2.c(recycler);
                  recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
               }
            }
         }
      }

      ((LinearLayout)this.findViewById(R.id.back)).setOnClickListener(new FolderDetailsCloseListener(this));
   }
}
