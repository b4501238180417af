/*
 * Mutable record of one listed item, built from fourteen strings and a Date, where every field is
 * nullable and has a plain getter and setter. The no-argument constructor delegates to the masked
 * constructor. That constructor filters each argument by one bit and then calls the
 * fifteen-argument constructor, which stores the values unchanged.
 */
package com.renlenor.model;

import androidx.annotation.Keep;

import h.h.b.d_2;

import java.util.Date;

@Keep
public final class ItemModel {
   private String push;
   private String title;
   private String linup;
   private String lname1;
   private String sname1;
   private String lname2;
   private String sname2;
   private String img1;
   private String img2;
   private String date;
   private String time;
   private String utc;
   private String show;
   private String live;
   /**
    * Separate from the date, time and utc strings; nothing here derives one from the others, so
    * they may disagree.
    */
   private Date date1;

   public ItemModel() {
      // 32767 is 0x7FFF, with bits 0 to 14 all set, one per parameter, so the masked constructor
      // turns all fifteen arguments into null whatever is passed.
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Date)null, 32767, (d_2)null);
   }

   /**
    * Stores every argument as given, with no null or format checks.
    */
   public ItemModel(String push, String title, String linup, String lname1, String sname1, String lname2, String sname2, String img1, String img2, String date, String time, String utc, String show, String live, Date date1) {
      this.push = push;
      this.title = title;
      this.linup = linup;
      this.lname1 = lname1;
      this.sname1 = sname1;
      this.lname2 = lname2;
      this.sname2 = sname2;
      this.img1 = img1;
      this.img2 = img2;
      this.date = date;
      this.time = time;
      this.utc = utc;
      this.show = show;
      this.live = live;
      this.date1 = date1;
   }

   public final String getDate() {
      return this.date;
   }

   /**
    * Null unless given to the full constructor or set through setDate1; the no-argument
    * constructor leaves it null.
    */
   public final Date getDate1() {
      return this.date1;
   }

   public final String getImg1() {
      return this.img1;
   }

   public final String getImg2() {
      return this.img2;
   }

   public final String getLinup() {
      return this.linup;
   }

   public final String getLive() {
      return this.live;
   }

   public final String getLname1() {
      return this.lname1;
   }

   public final String getLname2() {
      return this.lname2;
   }

   public final String getPush() {
      return this.push;
   }

   public final String getShow() {
      return this.show;
   }

   public final String getSname1() {
      return this.sname1;
   }

   public final String getSname2() {
      return this.sname2;
   }

   public final String getTime() {
      return this.time;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getUtc() {
      return this.utc;
   }

   /**
    * Changes only the string; date1 keeps its old value.
    */
   public final void setDate(String date) {
      this.date = date;
   }

   public final void setDate1(Date date1) {
      this.date1 = date1;
   }

   public final void setImg1(String img1) {
      this.img1 = img1;
   }

   public final void setImg2(String img2) {
      this.img2 = img2;
   }

   public final void setLinup(String linup) {
      this.linup = linup;
   }

   public final void setLive(String live) {
      this.live = live;
   }

   public final void setLname1(String lname1) {
      this.lname1 = lname1;
   }

   public final void setLname2(String lname2) {
      this.lname2 = lname2;
   }

   public final void setPush(String push) {
      this.push = push;
   }

   public final void setShow(String show) {
      this.show = show;
   }

   public final void setSname1(String sname1) {
      this.sname1 = sname1;
   }

   public final void setSname2(String sname2) {
      this.sname2 = sname2;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setUtc(String utc) {
      this.utc = utc;
   }

   // Each bit set in mask replaces the matching argument with its default (null).
   public ItemModel(String push, String title, String linup, String lname1, String sname1, String lname2, String sname2, String img1, String img2, String date, String time, String utc, String show, String live, Date date1, int mask, d_2 marker) {
      // Bit n covers the (n+1)th parameter in declaration order. For example, mask 0x3 nulls push
      // and title, and mask 0x4000 nulls only date1. date1 tests for a clear bit instead of a set
      // one but gets the same result. Bits above 0x4000 select nothing.
      this((mask & 1) != 0 ? null : push, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : linup,
            (mask & 8) != 0 ? null : lname1, (mask & 0x10) != 0 ? null : sname1, (mask & 0x20) != 0 ? null : lname2,
            (mask & 0x40) != 0 ? null : sname2, (mask & 0x80) != 0 ? null : img1, (mask & 0x100) != 0 ? null : img2,
            (mask & 0x200) != 0 ? null : date, (mask & 0x400) != 0 ? null : time, (mask & 0x800) != 0 ? null : utc,
            (mask & 0x1000) != 0 ? null : show, (mask & 0x2000) != 0 ? null : live, (mask & 0x4000) == 0 ? date1 : null);
   }
}
