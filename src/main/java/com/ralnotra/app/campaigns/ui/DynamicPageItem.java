package com.ralnotra.app.campaigns.ui;

import com.ralnotra.app.campaigns.data.CampaignData;
import com.ralnotra.app.campaigns.data.CampaignPage;

import io.reactivex.Observable;

/**
 * A campaign page item whose content is loaded while the page shows (the user's state, a toggle,
 * the wallet): init starts the loading, dynamicDataUpdated signals each change (it carries no
 * payload: the data is read through getLoadedData), and the item is drawn once it is ready.
 *
 * @see LiveDataPageItem
 */
public interface DynamicPageItem<T> {
    void init(CampaignData campaignData, CampaignPage page);

    Observable<Object> dynamicDataUpdated();

    T getLoadedData();

    boolean isReadyForRendering();
}
