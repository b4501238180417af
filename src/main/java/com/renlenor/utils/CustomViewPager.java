/*
 * Holds one full-size FrameLayout child per page of a HomePagerAdapter and makes only the child at
 * currentItem VISIBLE, the rest GONE. setAdapter builds all pages at once and lets the adapter
 * fill each container, and setCurrentItem switches visibility and tells the listener.
 */
package com.renlenor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.renlenor.common.HomePagerAdapter;

/**
 * A pager that keeps every page of its adapter and shows the current one. Pages change only
 * through setCurrentItem; the home screen swallows swipes.
 */
public class CustomViewPager extends FrameLayout {
    private HomePagerAdapter adapter;
    private OnPageChangeListener pageChangeListener;
    private int currentItem;
    private int offscreenPageLimit = 1;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HomePagerAdapter adapter) {
        this.adapter = adapter;
        // Old pages are dropped first so that child index stays equal to page position, which
        // showPage relies on.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.instantiateItem(page, i);
        }
        // Reapplies the stored index, so an item set before the adapter is kept; an index outside
        // the page range hides every page.
        showPage(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Compared before assignment: reselecting the current page refreshes visibility but fires
        // no onPageSelected, and the two scroll callbacks are never called from this class.
        boolean changed = item != currentItem;
        currentItem = item;
        showPage(item);
        if (changed && pageChangeListener != null) {
            pageChangeListener.onPageSelected(item);
        }
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private void showPage(int item) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
