/*
 * Dynamic page item that sets itself up from the campaign data, the page, a list of view models
 * and a lifecycle owner.
 */
package com.ralnotra.app.campaigns.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.ralnotra.app.campaigns.data.CampaignData;
import com.ralnotra.app.campaigns.data.CampaignPage;

import java.util.List;

/**
 * @see DynamicPageItem
 */
public interface LiveDataPageItem<T> extends DynamicPageItem<T> {
    /**
     * Receiving the lifecycle owner lets an implementation observe live data for as long as that
     * owner is active.
     */
    void init(CampaignData campaignData, CampaignPage page, List<ViewModel> viewModels, LifecycleOwner lifecycleOwner);
}
