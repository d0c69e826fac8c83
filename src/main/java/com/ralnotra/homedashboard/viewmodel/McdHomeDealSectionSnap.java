/*
 * Holds the state of the home deals section: the deals list as LiveData that is created on first
 * use, plus plain expanded, visible, error and retry flags. The flags start false and are read and
 * written through getters and setters. Because they are not LiveData, changing one notifies no
 * observer.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class McdHomeDealSectionSnap extends ViewModel {
    public boolean expanded;
    public boolean visible;
    public MutableLiveData<List<DealViewModel>> deals;
    /**
     * Whether the last deals request failed, and whether the loyalty screen offers a retry.
     */
    public boolean apiException;
    public boolean showLoyaltyRetry;

    /**
     * Go through this getter rather than the field, which stays null until the first call.
     */
    public MutableLiveData<List<DealViewModel>> getDeals() {
        if (deals == null) {
            deals = new MutableLiveData<>();
        }
        return deals;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isApiException() {
        return apiException;
    }

    public void setApiException(boolean apiException) {
        this.apiException = apiException;
    }

    public boolean isShowLoyaltyRetry() {
        return showLoyaltyRetry;
    }

    public void setShowLoyaltyRetry(boolean showLoyaltyRetry) {
        this.showLoyaltyRetry = showLoyaltyRetry;
    }
}
