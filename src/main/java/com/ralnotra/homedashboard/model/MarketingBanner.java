/*
 * Gson model for marketing content: two promotion lists keyed "firstPromoContainer" and
 * "secondPromoContainer", promo data under the key "data", and a list of post-purchase campaigns.
 * Setters let code build or replace each part after parsing, and each list is null when its key is
 * absent.
 */
package com.ralnotra.homedashboard.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaign;

import java.util.List;

public class MarketingBanner {
    @SerializedName("firstPromoContainer")
    private List<Promotion> mFirstPromoContainer;
    @SerializedName("secondPromoContainer")
    private List<Promotion> mSecondPromoContainer;
    @SerializedName("data")
    private PromoData mPromoData;
    @SerializedName("postPurchaseCampaigns")
    private List<PostPurchaseCampaign> mPostPurchaseCampaigns;

    public List<Promotion> getFirstPromoContainer() {
        return mFirstPromoContainer;
    }

    public List<PostPurchaseCampaign> getPostPurchaseCampaigns() {
        return mPostPurchaseCampaigns;
    }

    public PromoData getPromoData() {
        return mPromoData;
    }

    public List<Promotion> getSecondPromoContainer() {
        return mSecondPromoContainer;
    }

    public void setFirstPromoContainer(final List<Promotion> promoItems) {
        mFirstPromoContainer = promoItems;
    }

    public void setPostPurchaseCampaigns(final List<PostPurchaseCampaign> postPurchaseCampaigns) {
        mPostPurchaseCampaigns = postPurchaseCampaigns;
    }

    /**
     * Sets the object read from the "data" key, which getPromoData returns.
     */
    public void setPromotData(final PromoData promoData) {
        mPromoData = promoData;
    }

    public void setSecondPromoContainer(final List<Promotion> promoItems) {
        mSecondPromoContainer = promoItems;
    }
}
