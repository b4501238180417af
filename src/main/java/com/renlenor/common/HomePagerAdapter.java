package com.renlenor.common;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The home pager's pages: one fragment each, in the order they are added.
 */
public final class HomePagerAdapter {
    public final e.l.b.c0 fragmentManager;
    public final ArrayList<e.l.b.m> fragments = new ArrayList<>();

    public HomePagerAdapter(e.l.b.c0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void addFragment(e.l.b.m fragment) {
        fragments.add(fragment);
    }

    public final int getCount() {
        return fragments.size();
    }

    // Puts the page's fragment view into its container through the fragment manager.
    public final void instantiateItem(ViewGroup container, int position) {
        fragmentManager.attach(fragments.get(position), container);
    }
}
