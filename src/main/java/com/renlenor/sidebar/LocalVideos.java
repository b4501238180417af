/*
 * Lists the device's videos grouped by album. onCreate reads the video media store newest-first
 * and builds a model for each video that has an album, filling the static allVideos list and, once
 * per new album name, uniqueAlbumVideos and albumNames. It then goes through the distinct albums,
 * gathers each album's videos into albumVideos to count them, and adds one ModelFolder per album
 * to the list that FolderAdapter shows. albumVideos is reused for every album, so after onCreate
 * it holds only the last album's videos.
 */
package com.renlenor.sidebar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.LocalVideosCloseListener;
import app.ui.handlers.OpenAlbumFolderClickListener;

import com.renlenor.R;
import com.renlenor.modal.ModelVideo;
import com.renlenor.modal.ModelFolder;

import e.b.c.j;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class LocalVideos extends j {
	public static final LocalVideos instance = null;
	/**
	 * Static, so it is shared by every instance of this activity; onCreate clears it first so a
	 * recreated screen does not append to the previous scan.
	 */
	public static ArrayList<ModelVideo> allVideos = new ArrayList<>();
	/**
	 * Album names in first-seen order, kept index-aligned with uniqueAlbumVideos; it is only used
	 * for the linear contains check that detects a new album.
	 */
	public ArrayList<String> albumNames = new ArrayList<>();
	public ArrayList<ModelVideo> albumVideos = new ArrayList<>();
	public ArrayList<ModelFolder> folders = new ArrayList<>();
	public LocalVideos.FolderAdapter adapter;
	/**
	 * One representative per album: the first video met for it, which is the newest because the
	 * query sorts by date_added descending.
	 */
	public ArrayList<ModelVideo> uniqueAlbumVideos = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_link_list);
		((TextView) this.findViewById(R.id.head)).setText("Local Videos");
		allVideos.clear();
		String[] projection = new String[]{"_id", "_display_name", "duration", "album"};
		ContentResolver contentResolver = this.getApplication().getContentResolver();
		// The query may return null, in which case nothing is read, no folders are built and the
		// list stays empty.
		Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
		if (cursor != null) {
			int idColumn = cursor.getColumnIndexOrThrow("_id");
			int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
			int durationColumn = cursor.getColumnIndexOrThrow("duration");
			int albumColumn = cursor.getColumnIndexOrThrow("album");

			while (cursor.moveToNext()) {
				long id = cursor.getLong(idColumn);
				String name = cursor.getString(nameColumn);
				int duration = cursor.getInt(durationColumn);
				String album = cursor.getString(albumColumn);
				Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
				// Duration is in milliseconds. For example, 3,725,000 gives hours 1, minutes 62 %
				// 60 = 2 and seconds 3725 % 60 = 5, formatted as "1:02:05"; 125,000 gives hours 0
				// and therefore "2:05".
				int seconds = duration / 1000 % 60;
				int minutes = duration / 60000 % 60;
				int hours = duration / 3600000;
				String modDuration;
				String formattedSeconds;
				String formattedMinutes;
				if (hours == 0) {
					// Seconds are always padded to two digits, but minutes are only padded when an
					// hour part is shown, so short videos read "2:05" rather than "02:05".
					formattedSeconds = String.format(Locale.UK, "%02d", Arrays.copyOf(new Object[]{seconds}, 1));
					modDuration = minutes + ":" + formattedSeconds;
				} else {
					formattedMinutes = String.format(Locale.UK, "%02d", Arrays.copyOf(new Object[]{minutes}, 1));
					formattedSeconds = String.format(Locale.UK, "%02d", Arrays.copyOf(new Object[]{seconds}, 1));
					modDuration = hours + ":" + formattedMinutes + ":" + formattedSeconds;
				}

				// A video whose album is null is skipped entirely: it is not in allVideos and it
				// produces no folder.
				if (album != null) {
					ModelVideo model = new ModelVideo(id, contentUri, name, modDuration, album);
					allVideos.add(model);
					if (!this.albumNames.contains(album)) {
						this.uniqueAlbumVideos.add(model);
						this.albumNames.add(album);
					}
				}
			}
			cursor.close();
		}

		((LinearLayout) this.findViewById(R.id.back)).setOnClickListener(new LocalVideosCloseListener(this));
		this.folders.clear();

		final int albumCount = uniqueAlbumVideos.size();

		// The outer loop runs once for each distinct album in uniqueAlbumVideos, in the order the
		// albums were first seen.
		if (albumCount > 0) {
			int k = 0;

			do {
				int nextK = k + 1;

				albumVideos.clear();
				final int videoCount = allVideos.size();

				if (videoCount > 0) {
					int n = 0;
					int insertAt = 0;

					do {
						int nextN = n + 1;
						// Objects.equals tolerates nulls, though only videos with non-null albums
						// ever reach allVideos.
						if (Objects.equals(this.uniqueAlbumVideos.get(k).getAlbum(), allVideos.get(n).getAlbum())) {
							albumVideos.add(insertAt, allVideos.get(n));
							insertAt++;
							// drop duplicates while keeping the order
							Set<ModelVideo> unique = new LinkedHashSet<>();

							// After each match the list is rebuilt through a LinkedHashSet, so
							// entries equal under ModelVideo's equals and hashCode are kept once,
							// in insertion order.
							unique.addAll(albumVideos);
							albumVideos.clear();
							albumVideos.addAll(unique);
						}

						if (nextN < videoCount) {

							n = nextN;
							continue;
						} else {
							break;
						}
					} while (true);
				}

				// The folder size is the number of matching videos, for example 3 videos in one
				// album give a row showing "3 videos".
				ModelFolder modelVideo = new ModelFolder(albumVideos.size(), this.uniqueAlbumVideos.get(k).getAlbum());
				folders.add(modelVideo);

				((RecyclerView) findViewById(R.id.recy)).setVisibility(View.VISIBLE);
				((RecyclerView) findViewById(R.id.recy)).setHasFixedSize(true);
				LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
				((RecyclerView) this.findViewById(R.id.recy)).setLayoutManager(layoutManager);
				// A new adapter is created on every pass but over the same folders list, so the
				// adapter left after the last pass shows every album.
				this.adapter = new LocalVideos.FolderAdapter(this.folders, this);
				RecyclerView recycler = (RecyclerView) this.findViewById(R.id.recy);

				recycler.setAdapter(this.adapter);
				System.out.print("**********folder" + albumVideos.size());
				if (nextK >= albumCount) {

					break;
				}
				k = nextK;
			} while (true);
		}
	}

	/**
	 * Holds a reference to the activity's folders list rather than a copy, so getItemCount follows
	 * that list.
	 */
	public static final class FolderAdapter extends RecyclerView.Adapter {
		public ArrayList<ModelFolder> folders;
		public Context context;

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			FolderViewHolder viewHolder = (FolderViewHolder) holder;

			viewHolder.folderName.setText(this.folders.get(position).getAlbum());
			viewHolder.folderSize.setText(this.folders.get(position).getSize() + " videos");
			// The listener gets this adapter and the row position, which indexes into folders.
			viewHolder.itemView.setOnClickListener(new OpenAlbumFolderClickListener(this, position));
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View view = inflater.inflate(R.layout.vfolder, parent, false);

			return new LocalVideos.FolderAdapter.FolderViewHolder(view);
		}

		@Override
		public int getItemCount() {
			return this.folders.size();
		}

		public FolderAdapter(ArrayList<ModelFolder> folders, Context context) {
			super();
			this.folders = folders;
			this.context = context;
		}

		public static final class FolderViewHolder extends RecyclerView.ViewHolder {
			public TextView folderName;
			public TextView folderSize;

			public FolderViewHolder(View itemView) {
				super(itemView);
				this.folderName = (TextView) itemView.findViewById(R.id.folder_name);
				this.folderSize = (TextView) itemView.findViewById(R.id.folder_size);
			}
		}
	}
}
