/*
 * Mutable holder pairing an album name with an int size; neither setter checks its value, so null
 * names and negative sizes are kept as given.
 */
package com.renlenor.modal;

import androidx.annotation.Keep;

@Keep
public final class ModelFolder {

   private int size;
   private String album;

   public ModelFolder(int size, String album) {
      this.size = size;
      this.album = album;
   }

   public final String getAlbum() {
      return this.album;
   }

   public final int getSize() {
      return this.size;
   }

   public final void setAlbum(String album) {
      this.album = album;
   }

   public final void setSize(int size) {
      this.size = size;
   }
}
