/*
 * Three callbacks around a basket update: show progress, deliver a CartOfferWrapper, and hide
 * progress.
 */
package com.ralnotra.order.view;

import com.ralnotra.mcdcoreapp.order.model.CartOfferWrapper;

public interface OrderBasketUpdateView {
    void showUpdateProgress();

    void showOfferUpdate(CartOfferWrapper cartOfferWrapper);

    void hideUpdateProgress();
}
