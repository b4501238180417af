/*
 * Mutable record of a league entry: four strings, a nullable Integer rank and a nullable Boolean
 * show. It uses the same bitmask default scheme as ItemModel, except that show defaults to true.
 */
package com.renlenor.model;

import androidx.annotation.Keep;

import h.h.b.d_2;

@Keep
public final class leagueModel {
   
   private String push;   
   private String img;   
   private String name;
   private String link;
   private Integer rank;
   private Boolean show;

   public leagueModel() {
      // 63 is 0x3F, with all six bits set, so push, img, name, link and rank become null and show
      // becomes Boolean.TRUE.
      this((String)null, (String)null, (String)null, (String)null, (Integer)null, (Boolean)null, 63, (d_2)null);
   }

   public leagueModel(String push, String img, String name, String link, Integer rank, Boolean show) {
      super();
      this.push = push;
      this.img = img;
      this.name = name;
      this.link = link;
      this.rank = rank;
      this.show = show;
   }

   // Each bit set in mask replaces the matching argument with its default (null, or true for show).
   public leagueModel(String push, String img, String name, String link, Integer rank, Boolean show, int mask, d_2 marker) {
      // The bits run 1 push, 2 img, 4 name, 8 link, 0x10 rank and 0x20 show. For example, mask
      // 0x30 keeps the four strings and yields a null rank and a true show.
      this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : img, (mask & 4) != 0 ? null : name,
            (mask & 8) != 0 ? null : link, (mask & 0x10) == 0 ? rank : null, (mask & 0x20) != 0 ? Boolean.TRUE : show);
   }

   
   public final String getImg() {
      return this.img;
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

   
   public final Integer getRank() {
      // Can be null, so unboxing it into an int throws NullPointerException.
      return this.rank;
   }

   
   public final Boolean getShow() {
      return this.show;
   }

   public final void setImg(String img) {
      this.img = img;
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

   public final void setRank(Integer rank) {
      this.rank = rank;
   }

   public final void setShow(Boolean show) {
      this.show = show;
   }
}
