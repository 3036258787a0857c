/*
 * Groups a BaseFragment instance with its title and an info tag id. The bean holds the fragment
 * object itself, so that fragment stays reachable for as long as the bean is referenced. All
 * accessors store and return values without checks.
 */
package com.yy.yfgl.presenter.bean;

import com.yy.yfgl.presenter.BaseFragment;

public class InfosFragmentInfo {

    private BaseFragment tagNewsListFragment;
    private String fragmentTitle;
    private String infoTagId;

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public String getInfoTagId() {
        return infoTagId;
    }

    public BaseFragment getTagNewsListFragment() {
        return tagNewsListFragment;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public void setInfoTagId(String infoTagId) {
        this.infoTagId = infoTagId;
    }

    public void setTagNewsListFragment(BaseFragment tagNewsListFragment) {
        this.tagNewsListFragment = tagNewsListFragment;
    }
}
