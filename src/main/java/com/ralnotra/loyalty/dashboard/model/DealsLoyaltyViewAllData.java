package com.ralnotra.loyalty.dashboard.model;

import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllContentType;
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllSectionType;

/**
 * A row of the "view all" list that is not an offer itself: a section's header, shimmer, error or
 * empty row, or a points tier's header (its points and whether its rewards are locked).
 */
public class DealsLoyaltyViewAllData {

    private DealsLoyaltyViewAllSectionType sectionType;
    private DealsLoyaltyViewAllContentType contentType;
    private int tierValue;
    private boolean aciveOrLocked;

    public DealsLoyaltyViewAllSectionType getSectionType() {
        return sectionType;
    }

    public void setSectionType(DealsLoyaltyViewAllSectionType sectionType) {
        this.sectionType = sectionType;
    }

    public DealsLoyaltyViewAllContentType getContentType() {
        return contentType;
    }

    public void setContentType(DealsLoyaltyViewAllContentType contentType) {
        this.contentType = contentType;
    }

    public int getTierValue() {
        return tierValue;
    }

    public void setTierValue(int tierValue) {
        this.tierValue = tierValue;
    }

    public boolean isAciveOrLocked() {
        return aciveOrLocked;
    }

    public void setAciveOrLocked(boolean aciveOrLocked) {
        this.aciveOrLocked = aciveOrLocked;
    }
}
