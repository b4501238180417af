/*
 * Mutable record of one video: a long id, a content Uri and three strings, each with a plain
 * getter and setter and no validation. Folder_Details picks videos by comparing getAlbum() with an
 * album name, so setAlbum decides which folder lists a video.
 */
package com.renlenor.modal;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public final class ModelVideo {
   private long id;
   private Uri data;
   private String title;
   /**
    * Held as text, so any formatting or parsing of the length is left to callers.
    */
   private String duration;
   private String album;

   public ModelVideo(long id, Uri data, String title, String duration, String album) {
      this.id = id;
      this.data = data;
      this.title = title;
      this.duration = duration;
      this.album = album;
   }

   public final String getAlbum() {
      return this.album;
   }

   public final Uri getData() {
      return this.data;
   }

   public final String getDuration() {
      return this.duration;
   }

   public final long getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setAlbum(String album) {
      this.album = album;
   }

   public final void setData(Uri data) {
      this.data = data;
   }

   public final void setDuration(String duration) {
      this.duration = duration;
   }

   public final void setId(long id) {
      this.id = id;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
