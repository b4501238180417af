/*
 * Shows leagues from the Firestore "league" collection in a vertical list, with a banner ad under
 * ad_container. onCreate sets up the list, header, spinner and back row, configures the ad library
 * with appId and zoneId, and then requests a banner whose listener logs each callback. The
 * snapshot listener goes through LeagueSnapshotListener; onResume attaches it and onDestroy
 * removes it.
 */
package com.renlenor.sidebar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.e_2;
import c.b.a.f_2;
import c.b.a.g_2;
import c.b.a.n;
import c.f.c.v.p;
import app.ui.handlers.LeagueActivityCloseListener;
import app.ui.handlers.WebLinkAdapter;
import c.ui.sidebar.LeagueSnapshotListener;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;
import com.renlenor.model.leagueModel;

import e.b.c.j;

import java.util.ArrayList;

public final class LeagueActivity extends j {

   public static final int DEFAULT_VALUE = 0;
   public ArrayList<leagueModel> leagues = new ArrayList();
   public c.b.a.c_2 adRequest;
   public f_2 adListener;
   /**
    * appId and zoneId go to the configure call, and zoneId also goes to the banner request, so
    * both calls use the same zone.
    */
   public final String appId = "YOUR_ADCOLONY_APP_ID";
   public final String zoneId = "YOUR_ADCOLONY_ZONE_ID";
   public final String logTag = "AdColonyBannerDemo";
   public FirebaseFirestore firestore;
   public WebLinkAdapter adapter;
   public p registration;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_link_list);
      c.f.c.m.b.a.a(c.f.c.b0.a.a);
      this.firestore = FirebaseFirestore.b();
      ((RecyclerView)this.findViewById(R.id.recy)).setHasFixedSize(true);
      LinearLayoutManager llm = new LinearLayoutManager(this.getApplicationContext());
      ((RecyclerView)this.findViewById(R.id.recy)).setLayoutManager(llm);
      ((ProgressBar)this.findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
      ((TextView)this.findViewById(R.id.head)).setText("League");
      ((LinearLayout)this.findViewById(R.id.back)).setOnClickListener(new LeagueActivityCloseListener(this));
      
      g_2 adOptions = new g_2();
      // Runs before the banner request at the end of onCreate.
      c.b.a.b.e(getApplication(), adOptions, this.appId, this.zoneId);
      
      this.adListener = new f_2() {
         public void a(e_2 ad) {
            Log.d(LeagueActivity.this.logTag, "onClicked");
         }

         public void b(e_2 ad) {
            Log.d(LeagueActivity.this.logTag, "onClosed");
         }

         public void c(e_2 ad) {
            Log.d(LeagueActivity.this.logTag, "onLeftApplication");
         }

         public void d(e_2 ad) {
            Log.d(LeagueActivity.this.logTag, "onOpened");
         }

         // Each filled request adds the delivered view to ad_container as another child.
         public void e(e_2 adColonyAdView) {
            Log.d(LeagueActivity.this.logTag, "onRequestFilled");
            ((RelativeLayout)LeagueActivity.this.findViewById(R.id.ad_container)).addView(adColonyAdView);
         }

         public void f(n zone) {
            Log.d(LeagueActivity.this.logTag, "onRequestNotFilled");
         }
      };
    
      this.adRequest = new c.b.a.c_2();
      h.h.b.e_2.c(this.adListener);
      c.b.a.b.j(this.zoneId, this.adListener, c.b.a.d_2.a, this.adRequest);
   }

   /**
    * Runs on every resume, not once; the listener of the previous resume is removed first, so
    * onDestroy removes the only one left.
    */
   public void onResume() {
      super.onResume();
      h.h.b.e_2.c(this.firestore);
      // Null on the first resume, when there is nothing to remove yet.
      if (this.registration != null) {
         this.registration.remove();
      }
      this.registration = 
         this.firestore.a("league").a(new LeagueSnapshotListener(this));
   }

   public void onDestroy() {
      super.onDestroy();
      // Relies on onResume having run at least once, since registration is assigned only there.
      h.h.b.e_2.c(this.registration);
      this.registration.remove();
   }
}
