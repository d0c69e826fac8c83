package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Promotions shown on the home dashboard.
 */
public interface PromoHelperInteractor {
}
