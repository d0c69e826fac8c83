/*
 * Declares three boolean checks that each sort a Promo into one kind.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.common.model.Promo;

/**
 * Tells the kinds of promos apart.
 */
public interface MomentsAndPromoFilterInterface {

    boolean isLoyaltyPromo(Promo promo);

    boolean isApplePayPromo(Promo promo);

    boolean isLoyaltyEnabledPromo(Promo promo);
}
