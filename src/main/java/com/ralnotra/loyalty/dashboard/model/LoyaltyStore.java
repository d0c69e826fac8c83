package com.ralnotra.loyalty.dashboard.model;

import java.util.List;

/**
 * The member's reward store: its id, used to fetch its rewards, and the point tiers of its
 * rewards.
 */
public class LoyaltyStore {

    private String storeId;
    private List<Integer> offerTiers;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<Integer> getOfferTiers() {
        return offerTiers;
    }

    public void setOfferTiers(List<Integer> offerTiers) {
        this.offerTiers = offerTiers;
    }
}
