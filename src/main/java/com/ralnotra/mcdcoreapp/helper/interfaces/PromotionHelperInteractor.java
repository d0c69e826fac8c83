package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Promotions applied to the basket.
 */
public interface PromotionHelperInteractor {
}
