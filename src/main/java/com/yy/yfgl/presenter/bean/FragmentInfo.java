/*
 * Describes one fragment page by a title and an int type code, with plain getters and setters. The
 * type defaults to 0 until set.
 */
package com.yy.yfgl.presenter.bean;

public class FragmentInfo {

    private String fragmentTitle;
    private int fragmentType;

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }
}
