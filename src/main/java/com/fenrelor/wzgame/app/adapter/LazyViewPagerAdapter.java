/*
 * Supplies ViewPager pages from a list of FragmentPage descriptors, each holding a class name,
 * optional arguments, a title and a cached fragment. getItem creates a page's fragment by
 * reflection on first request and stores it in the descriptor, so later requests return the same
 * instance.
 */
package com.fenrelor.wzgame.app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentPage;

public class LazyViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only for pages that have no arguments of their own, and only when the fragment is first
     * created; the same Bundle goes to every such fragment.
     */
    public Bundle defaultArguments;

    public List<FragmentPage> pages;

    public LazyViewPagerAdapter(FragmentManager fm) {
        super(fm);
        pages = new ArrayList<>();
    }

    /**
     * Does not notify the pager, so after the adapter is attached callers must call
     * notifyDataSetChanged.
     */
    public void addPage(FragmentPage page) {
        pages.add(page);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            FragmentPage page = pages.get(position);
            if (page.fragment == null) {
                // The class needs a public no-arg constructor; any failure, including a class that
                // is not a Fragment, makes getItem throw with the cause attached.
                fragment = (Fragment) Class.forName(pages.get(position).className).newInstance();
                if (null != page.arguments) {
                    fragment.setArguments(page.arguments);
                } else if (defaultArguments != null) {
                    fragment.setArguments(defaultArguments);
                }
                page.fragment = fragment;
            }else{
                fragment = page.fragment;
            }
        } catch (Exception e) {
            // Also wraps an out-of-range position, so callers see IllegalStateException rather
            // than IndexOutOfBoundsException.
            throw new IllegalStateException("Cannot create fragment for page " + position, e);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

}
