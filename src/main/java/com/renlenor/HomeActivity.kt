/*
 * Hosts a four-page view pager tied to a bottom navigation bar, plus click handlers on two image
 * views and a double-press exit on back. onCreate adds the pages in a fixed order: football, a
 * second page chosen from the "prediction" extra, cricket, then more. It keeps a reference to each
 * page in the fragment fields. A page-change listener mirrors the current page onto the bottom bar
 * by menu index, so the menu items must stay in the same order as the pages.
 */
package com.renlenor

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.renlenor.common.HomePagerAdapter
import app.player.CricketFragment
import app.download.MoreFragment
import app.home.BottomNavListener
import app.home.ConsumeTouchListener
import app.home.LocalVideosClickListener
import app.home.PaymentClickListener
import app.download.PredictionFragment
import app.links.ui.FootballFragment
import app.league.ui.LeagueFragment
import com.renlenor.utils.CustomViewPager
import e.b.c.j
import e.l.b.c0
import e.l.b.m

class HomeActivity : j() {

    /**
     * Menu item checked for the current page; it is null until the first page change, which is why
     * onPageSelected falls back to item 0.
     */
    var selectedMenuItem: MenuItem? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    var lastBackPressTime = 0L
    var footballFragment: m? = null
    var secondFragment: m? = null
    var cricketFragment: m? = null
    var moreFragment: m? = null
    val navigationListener = BottomNavListener(this)

    companion object{
        @JvmField
        val ON_EXIT:Int = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        FirebaseFirestore.b()
        // A limit of 4 is more than the three neighbours needed, so all four pages stay alive once
        // created.
        findViewById<CustomViewPager>(R.id.mViewPager).offscreenPageLimit = 4
        findViewById<BottomNavigationView>(R.id.btm_bar_navigation)
            .setOnNavigationItemSelectedListener(navigationListener)

        findViewById<CustomViewPager>(R.id.mViewPager).setOnPageChangeListener(object :
            CustomViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // The previously checked item is unchecked before the new position is checked, so
                // exactly one item tracks the page.
                if (selectedMenuItem != null) {
                    selectedMenuItem!!.isChecked = false
                } else {
                    findViewById<BottomNavigationView>(R.id.btm_bar_navigation).menu.getItem(0)
                        .isChecked = false
                }
                Log.d("page", "onPageSelected: $position")
                findViewById<BottomNavigationView>(R.id.btm_bar_navigation).menu.getItem(position)
                    .isChecked = true
                selectedMenuItem = findViewById<BottomNavigationView>(R.id.btm_bar_navigation).menu.getItem(
                    position
                )

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        findViewById<ImageView>(R.id.local).setOnClickListener(LocalVideosClickListener(this))
        findViewById<ImageView>(R.id.pay).setOnClickListener(PaymentClickListener(this))
        findViewById<CustomViewPager>(R.id.mViewPager).setOnTouchListener(ConsumeTouchListener.INSTANCE)

        val vp = findViewById<CustomViewPager>(R.id.mViewPager)
        val defaultValue = "false"
        val prediction = intent.getStringExtra("prediction")
        val fragmentManager: c0 = n()
        val adapter = HomePagerAdapter(fragmentManager)

        footballFragment = FootballFragment()
        cricketFragment = CricketFragment()
        adapter.addFragment(footballFragment as FootballFragment)
        // Only an exact "false" extra picks LeagueFragment; a missing extra (null) or any other
        // value picks PredictionFragment.
        val second = if (prediction == defaultValue) LeagueFragment() else PredictionFragment()
        secondFragment = second
        adapter.addFragment(second)
        adapter.addFragment(cricketFragment as CricketFragment)
        val more = MoreFragment()
        moreFragment = more
        adapter.addFragment(more)

        vp.adapter = adapter
        // Opens on the page index from the "pos" extra, or on page 0 when the extra is absent.
        findViewById<CustomViewPager>(R.id.mViewPager).currentItem = intent.getIntExtra("pos",0)

    }

    override fun onBackPressed() {
        // Two presses within 2000 ms exit. A press at time t shows the toast and records t. A
        // second press at t+1500 passes the test and calls finishAffinity, while one at t+2500
        // shows the toast again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAffinity()
        } else {
            val toast = Toast.makeText(
                application, "Press Again to Exit from  App",
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            lastBackPressTime = System.currentTimeMillis()
        }

    }
}
