package com.ralnotra.homedashboard.viewmodel;

import com.ralnotra.mcdcoreapp.common.model.Deal;

import java.util.Date;
import java.util.Objects;

/**
 * One card of the home deals carousel. View type 1 is a deal, 2 the "view all" card and 3 the card
 * shown next to a single deal. Cards compare by their shown content, so a refreshed list that
 * shows the same deals counts as unchanged.
 */
public class DealViewModel {
    private long offerId;
    private String name;
    private String imageUrl;
    private Date validThrough;
    private int viewType;
    private Deal deal;

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getValidThrough() {
        return validThrough;
    }

    public void setValidThrough(Date validThrough) {
        this.validThrough = validThrough;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DealViewModel)) {
            return false;
        }
        DealViewModel card = (DealViewModel) other;
        return offerId == card.offerId && viewType == card.viewType && Objects.equals(name, card.name)
                && Objects.equals(imageUrl, card.imageUrl) && Objects.equals(validThrough, card.validThrough);
    }

    @Override
    public int hashCode() {
        return Objects.hash(offerId, viewType, name, imageUrl, validThrough);
    }
}
