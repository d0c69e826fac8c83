package com.ralnotra.offer.dealdetail;

/**
 * The offer detail screen's presenter.
 */
public interface OffersDetailsPresenter {
}
