package com.livesports.model;

import androidx.annotation.Keep;

/**
 * A sports channel of the "TV" collection. rank is boxed, so getRank can return null.
 */
@Keep
public final class tvModel {

   private Integer rank;
   private String name;
   private String img;
   private String link;

   public final Integer getRank() {
      return this.rank;
   }

   public final String getName() {
      return this.name;
   }

   public final String getImg() {
      return this.img;
   }

   public final String getLink() {
      return this.link;
   }
}
