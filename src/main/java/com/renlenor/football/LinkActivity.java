/*
 * Shows the live links for one match. onCreate reads the push, item, live, linup, sname1 and
 * sname2 extras and joins the two names with a dash for the upper-cased heading. It attaches
 * CricketMsgListener or FootballMsgListener to the "version" path depending on whether item equals
 * "football". It then sets up the RecyclerView, shows the progress wheel and stores the
 * registration from attaching a LinksListener, given the lineup id, to the path built as
 * item/push/livelink. onDestroy removes that registration. An AdColony banner listener logs every
 * callback and, when a request is filled, adds the delivered view to ad_container.
 */
package com.renlenor.football;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.links.ui.CricketMsgListener;
import app.links.ui.FinishClickListener;
import app.links.ui.FootballMsgListener;
import app.links.ui.LinkAdapter;
import app.links.ui.LinksListener;

import c.b.a.c_2;
import c.b.a.e_2;
import c.b.a.f_2;
import c.b.a.g_2;
import c.b.a.n;
import c.f.c.v.p;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;
import com.renlenor.model.linkModel;

import e.b.c.j;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

//功能：显示比赛的直播链接列表
public final class LinkActivity extends j {
    public FirebaseFirestore db;

    public LinkAdapter linkAdapter;

    public ArrayList<linkModel> links = new ArrayList<>(); //创建链接arraylist

    public p listenerRegistration;//定义firebase监听器
    public c_2 adBanner;  //adBanner广告
    public f_2 adListener; //广告默认监听器
    public final String appId = "YOUR_ADCOLONY_APP_ID"; //AdColony App ID
    //AdColony Zone ID
    public final String zoneId = "YOUR_ADCOLONY_ZONE_ID";

    public final String logTag = "AdColonyBannerDemo"; //广告LOG tag

    public String pushId;         //定义实例变量
    public String itemName;
    public String lineupId;

    @Override    //重写onCreate（），此时Activity已被创建，系统调用此方法初始处理操作
    public void onCreate(Bundle savedInstanceState) { //Bud参数保存Activity状态
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_list);//使用Activity_link_list布局
        this.db = FirebaseFirestore.b();  //创建Firestore实例

        String id = getIntent().getStringExtra("push");   //将提取的“push”意图标记入变量id
        // checkNotNull throws if the extra is missing, so the screen cannot start without push;
        // the same holds for item, live and linup below.
        Intrinsics.checkNotNull(id);
        this.pushId = id;//指向实例变量
        String item = getIntent().getStringExtra("item");  //将提取的“item”意图标记入变量item
        Intrinsics.checkNotNull(item);
        this.itemName = item; //指向实例变量
        String live = getIntent().getStringExtra("live");  //提取“live”，仅做非空检查
        Intrinsics.checkNotNull(live);
        String lineup = getIntent().getStringExtra("linup");
        Intrinsics.checkNotNull(lineup);
        this.lineupId = lineup;
        ((TextView) findViewById(R.id.head)).setText(Objects.requireNonNull(getIntent().getStringExtra("sname1")) + "-" + Objects.requireNonNull(getIntent().getStringExtra("sname2"))); //获取团队名称，从前一活动到现在活动pass数据
        ((TextView) findViewById(R.id.head)).setAllCaps(true);

        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new FinishClickListener(this));

        // Any item other than exactly "football", such as "cricket" or "tennis", selects the
        // CricketMsgListener.
        if (!Intrinsics.areEqual(getItemName(), "football")) {
            this.db.a("version").c().b(new CricketMsgListener(this));
        } else {
            this.db.a("version").c().b(new FootballMsgListener(this));
        }
        ((RecyclerView) findViewById(R.id.recy)).setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        ((RecyclerView) findViewById(R.id.recy)).setLayoutManager(layoutManager);
        ((ProgressBar) findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
        // Local copy handed to LinksListener; if it were null, the branch below would throw the
        // uninitialised-property exception named linup.
        String lineupId = this.lineupId;
        if (lineupId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linup");
            throw null;
        }
        // Clearing before the listener is attached makes the list start empty.
        this.links.clear();
        FirebaseFirestore firebaseFirestore = this.db;
        Intrinsics.checkNotNull(firebaseFirestore);
        // Path example: item "football" and push "abc" give "football/abc/livelink". The returned
        // registration is kept in a field so onDestroy can remove it.
        this.listenerRegistration = firebaseFirestore.a(getItemName() + '/' + this.pushId + "/livelink").a(new LinksListener(this, lineupId));

        //Adcolony
        c.b.a.b.e(this, new g_2(), this.appId, this.zoneId);

        // Only the filled callback changes the UI; the other five callbacks just log under logTag.
        this.adListener = new f_2() {//AdColony 横幅广告监听器
            @Override
            public void e(e_2 adColonyAdView) {
                Intrinsics.checkNotNullParameter(adColonyAdView, "adColonyAdView");
                Log.d(LinkActivity.this.logTag, "onRequestFilled");//如果广告命中,嘚到一个广告视图
                // Each filled banner view is appended as a child of ad_container.
                RelativeLayout relativeLayout = (RelativeLayout) LinkActivity.this.findViewById(R.id.ad_container);//最后通过addView（View）方法添加
                relativeLayout.addView(adColonyAdView);
            }

            @Override
            public void f(n zone) {
                Intrinsics.checkNotNullParameter(zone, "zone");
                Log.d(LinkActivity.this.logTag, "onRequestNotFilled");

            }

            @Override
            public void a(e_2 ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Log.d(LinkActivity.this.logTag, "onClicked");
            }

            @Override
            public void b(e_2 ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Log.d(LinkActivity.this.logTag, "onClosed");
            }

            @Override
            public void c(e_2 ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Log.d(LinkActivity.this.logTag, "onLeftApplication");
            }

            @Override
            public void d(e_2 ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Log.d(LinkActivity.this.logTag, "onOpened");
            }
        };


    }


    /**
     * Throws the uninitialised-property exception named item, instead of returning null, if called
     * before onCreate has set itemName.
     */
    public final String getItemName() {//返回运动类别（item）
        String itemName = this.itemName;
        if (itemName != null) {
            return itemName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // checkNotNull throws if onCreate ended before storing a registration, so remove is only
        // reached with one in hand.
        p registration = this.listenerRegistration;
        Intrinsics.checkNotNull(registration);//移除Firestore监听器
        registration.remove();
    }

}
