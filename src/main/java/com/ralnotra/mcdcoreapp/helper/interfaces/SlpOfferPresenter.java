package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.common.model.Deal;

/**
 * The offer shown on the store landing page.
 */
public interface SlpOfferPresenter {

    boolean isSlpOffer(Deal deal);
}
