package com.ralnotra.mcdcoreapp.common.model;

/**
 * One row of the More landing list: its title, its icon (a drawable id, 0 when none) and the
 * feature key (moreTag) that the screen routes on.
 */
public class MoreOption {

    private String moreMenuName;
    private int moreMenuIcon;
    private String moreTag;

    public String getMoreMenuName() {
        return moreMenuName;
    }

    public void setMoreMenuName(String moreMenuName) {
        this.moreMenuName = moreMenuName;
    }

    public int getMoreMenuIcon() {
        return moreMenuIcon;
    }

    public void setMoreMenuIcon(int moreMenuIcon) {
        this.moreMenuIcon = moreMenuIcon;
    }

    public String getMoreTag() {
        return moreTag;
    }

    public void setMoreTag(String moreTag) {
        this.moreTag = moreTag;
    }
}
