package com.ralnotra.mcdcoreapp.common.model;

import android.text.TextUtils;

/**
 * What the screen under the basket showed before the basket opened (back chevron, basket icon,
 * bottom navigation and title), so it can be put back when the basket closes.
 */
public class BasketRootViewParams {

    private boolean backChevronVisibility;
    private boolean basketVisibility;
    private boolean bottomNavigationVisibility;
    private String headerTitle;

    public boolean isBackChevronVisibility() {
        return backChevronVisibility;
    }

    public void setBackChevronVisibility(boolean backChevronVisibility) {
        this.backChevronVisibility = backChevronVisibility;
    }

    public boolean isBasketVisibility() {
        return basketVisibility;
    }

    public void setBasketVisibility(boolean basketVisibility) {
        this.basketVisibility = basketVisibility;
    }

    public boolean isBottomNavigationVisibility() {
        return bottomNavigationVisibility;
    }

    public void setBottomNavigationVisibility(boolean bottomNavigationVisibility) {
        this.bottomNavigationVisibility = bottomNavigationVisibility;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean hasHeaderTitle() {
        return !TextUtils.isEmpty(headerTitle);
    }
}
