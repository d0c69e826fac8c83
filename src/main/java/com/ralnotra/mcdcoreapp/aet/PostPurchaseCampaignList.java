package com.ralnotra.mcdcoreapp.aet;

import java.util.List;

/**
 * The post-purchase campaigns as they are kept in the local cache.
 */
public class PostPurchaseCampaignList {

    private List<PostPurchaseCampaign> campaigns;

    public List<PostPurchaseCampaign> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<PostPurchaseCampaign> campaigns) {
        this.campaigns = campaigns;
    }
}
