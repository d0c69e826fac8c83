package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The screen that NoThankYouPresenter is given in initView.
 */
public interface SlpOfferNoThankYouView {
}
