/*
 * Declares filtering of deal lists. Most methods take the deals and audit entries and return
 * nothing, so their effect reaches callers only through the passed lists or other state;
 * isDealFiltered answers for one deal.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.offer.network.model.OfferAudit;
import com.ralnotra.mcdcoreapp.common.model.Deal;

import java.util.List;

/**
 * Filters the list of deals.
 */
public interface DealFilterInterface {

    void applyDealFilters(List<Deal> deals);

    boolean isDealFiltered(Deal deal);

    void removeFilteredOffers(List<Deal> deals, List<OfferAudit> auditInfos);

    void removeHiddenOffers(List<Deal> deals, List<OfferAudit> auditInfos);

    void removeRestrictedOffers(List<Deal> deals, List<OfferAudit> auditInfos);

    void removeIneligibleDeals(List<Deal> deals, List<OfferAudit> auditInfos);

    void removeUnavailableDeals(List<Deal> deals, List<OfferAudit> auditInfos);
}
