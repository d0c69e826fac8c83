package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The offer shown on the store landing page.
 */
public interface SlpOfferPresenter {
}
