package com.livesports.model;

import androidx.annotation.Keep;

/**
 * A highlight video of the "Youtube" collection; id is the YouTube video id. rank is boxed, so
 * getRank can return null.
 */
@Keep
public final class ytModel {

   private Integer rank;
   private String name;
   private String id;
   private String push;

   public final Integer getRank() {
      return this.rank;
   }

   public final String getName() {
      return this.name;
   }

   public final String getId() {
      return this.id;
   }
}
