package com.ralnotra.loyalty.dashboard.model;

import java.util.List;

/**
 * The rewards the member has already redeemed and not yet used.
 */
public class ActiveRewards {

    private List<LoyaltyReward> activeRewards;

    public List<LoyaltyReward> getActiveRewards() {
        return activeRewards;
    }

    public void setActiveRewards(List<LoyaltyReward> activeRewards) {
        this.activeRewards = activeRewards;
    }
}
