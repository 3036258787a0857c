/*
 * Backs a ViewPager with one page per InfosFragmentInfo, and takes each page's fragment and tab
 * title from that object. As a FragmentStatePagerAdapter, it may destroy off-screen fragments and
 * later restore them from saved state.
 */
package com.yy.yfgl.presenter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.yy.yfgl.presenter.bean.InfosFragmentInfo;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List<InfosFragmentInfo> infos = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager, List<InfosFragmentInfo> infos) {
        super(fragmentManager);

        this.infos = infos;
    }

    @Override
    public int getCount() {
        return this.infos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance the info object already holds rather than creating a new
        // one.
        return this.infos.get(position).getTagNewsListFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.infos.get(position).getFragmentTitle();
    }

    /**
     * POSITION_NONE means every page is rebuilt on notifyDataSetChanged and list changes take
     * effect.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
