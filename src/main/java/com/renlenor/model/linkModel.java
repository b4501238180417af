/*
 * Mutable record of four strings. Unlike in leagueModel, show is kept as a String here, and every
 * field defaults to null.
 */
package com.renlenor.model;

import androidx.annotation.Keep;

import h.h.b.d_2;

@Keep
public final class linkModel {
   private String push;
   private String name;
   private String link;
   private String show;
   
   public linkModel() {
      // 15 is 0b1111, one bit for each of the four parameters, so every field starts null.
      this((String)null, (String)null, (String)null, (String)null, 15, (d_2)null);
   }
   
   /**
    * Assigns the four arguments as given, without checks.
    */
   public linkModel(String push, String name, String link, String show) {
      super();
      this.push = push;
      this.name = name;
      this.link = link;
      this.show = show;
   }

   // Each bit set in mask replaces the matching argument with its default (null).
   public linkModel(String push, String name, String link, String show, int mask, d_2 marker) {
      // Bit 1 covers push, 2 name, 4 link and 8 show. For example, mask 5 nulls push and link and
      // keeps the passed name and show.
      this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : link,
            (mask & 8) != 0 ? null : show);
   }
   
   public final String getLink() {
      return this.link;
   }
   
   public final String getName() {
      return this.name;
   }
   
   public final String getPush() {
      return this.push;
   }
   
   public final String getShow() {
      return this.show;
   }
   
   public final void setLink(String link) {
      this.link = link;
   }
   
   public final void setName(String name) {
      this.name = name;
   }

   public final void setPush(String push) {
      this.push = push;
   }
   
   public final void setShow(String show) {
      this.show = show;
   }
}
