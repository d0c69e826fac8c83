package com.ralnotra.mcdcoreapp.common.model;

import androidx.annotation.DrawableRes;

/**
 * One filter chip of a list (restaurant search, menu): its shown title, the filter type it applies
 * when checked, its icon and whether it is checked.
 */
public class FilterCategory {

    private final String title;
    private final String subTitle;
    private final String filterType;
    @DrawableRes
    private int drawable;
    private boolean checked;

    public FilterCategory(String title, String subTitle, String filterType) {
        this.title = title;
        this.subTitle = subTitle;
        this.filterType = filterType;
    }

    public String getTitle() {
        return title;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
