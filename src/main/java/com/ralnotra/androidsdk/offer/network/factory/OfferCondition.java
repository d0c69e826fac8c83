/*
 * Declares four predicates over offers and offer details: whether an OfferDetail or an Offer
 * matches, and whether it is available.
 */
package com.ralnotra.androidsdk.offer.network.factory;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.offer.network.model.Offer;
import com.ralnotra.androidsdk.offer.network.model.OfferDetail;

public interface OfferCondition {

    boolean matchesDetail(@NonNull OfferDetail bonusDetail);

    boolean isDetailAvailable(@NonNull OfferDetail bonusDetail);

    boolean matchesOffer(@NonNull Offer offer);

    boolean isOfferAvailable(@NonNull Offer offer);

}
