/*
 * Decides whether a promo may be shown on the home dashboard, and keeps boolean promo-event flags
 * in the local cache. isValidPromo rejects a null promo. It then requires the promo to be active
 * by its dated criteria and not marked as Apple Pay by the filter implementation. A loyalty promo
 * also needs the user's loyalty state to qualify. A promo whose criteria events equal "register"
 * passes only after setPromoEventOccurred has stored the register flag, and
 * resetRegisterEventFlagsForcefully clears that flag again.
 */
package com.ralnotra.homedashboard.util;

import androidx.annotation.VisibleForTesting;

import com.ralnotra.mcdcoreapp.common.model.Criteria;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.Promo;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.MomentsAndPromoFilterInterface;

public class PromoHelper {

    private static boolean mIsRegisterPromoShown = false;

    /**
     * Every member is static, so the class is never instantiated.
     */
    private PromoHelper() {
    }

    public static void setPromoEventOccurred(String promoKey) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(promoKey, true);
    }

    /**
     * Reads the flag written by setPromoEventOccurred; a key that was never written reads as
     * false.
     */
    public static boolean isPromoEventOccurred(String promoKey) {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(promoKey, false);
    }

    @VisibleForTesting
    public static void resetPromoEventOccurred(String promoKey) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(promoKey, false);
    }

    public static boolean isRegisterEventPromo(Promo promo) {
        Criteria criteria = promo.getCriteria();
        return criteria != null && "register".equalsIgnoreCase(criteria.getEvents());
    }

    public static boolean isValidPromo(Promo promo) {
        // The checks short-circuit left to right, so a null promo returns false before any
        // criteria are read. For a register promo, the last clause needs the stored register flag
        // to be true.
        return promo != null && isActiveAndApplePayPromo(promo) && (!isRegisterEventPromo(promo) || checkIfRegistrationEvent(promo));
    }

    /**
     * The separator in the first date's start string picks the parsing patterns: "-" selects
     * yyyy-MM-dd with HH:mm:ss, and "/" selects MM/dd/yyyy with HH:mm. Missing criteria, a null or
     * empty date list, or a start string with neither separator leaves the promo inactive.
     */
    private static boolean isPromoActive(Promo promo) {
        boolean isActive = false;
        Criteria criteria = promo.getCriteria();
        if (criteria != null && criteria.getDates() != null && criteria.getDates().size() > 0) {
            if (criteria.getDates().get(0).getStartDate().contains("-")) {
                isActive = AppCoreUtils.isCriteriaActive(criteria, "yyyy-MM-dd", "HH:mm:ss");
            } else if (criteria.getDates().get(0).getStartDate().contains("/")) {
                isActive = AppCoreUtils.isCriteriaActive(criteria, "MM/dd/yyyy", "HH:mm");
            }
        }
        return isActive;
    }

    private static boolean isActiveAndApplePayPromo(Promo promo) {
        MomentsAndPromoFilterInterface mapfi = new MomentsAndPromoFilterInterfaceImpl();
        // A loyalty promo counts only when checkLoyalyPromoConditions holds. A fresh filter
        // instance is built on each call.
        return (!mapfi.isLoyaltyPromo(promo) || checkLoyalyPromoConditions())
                && isPromoActive(promo) && !mapfi.isApplePayPromo(promo);
    }

    public static boolean checkIfRegistrationEvent(Promo promo) {
        return isRegisterEventPromo(promo) && isPromoEventOccurred("PROMO_REGISTER_EVENT_OCCURRED");
    }

    public static boolean isLoyaltyEnabledPromo(Promo promo) {
        MomentsAndPromoFilterInterface momentsAndPromoFilterInterface = new MomentsAndPromoFilterInterfaceImpl();
        return momentsAndPromoFilterInterface.isLoyaltyEnabledPromo(promo);
    }


    private static boolean checkLoyalyPromoConditions() {
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            AccountProfileInteractor accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor();
            // True only when loyalty is enabled, the user is logged in and not opted into loyalty,
            // and it is not the case that GDPR is enabled while no loyalty subscriptions are
            // present.
            if (!(accountProfileInteractor.isGDPREnabled()
                    && !accountProfileInteractor.isLoyaltySubscriptionsPresent())
                    && accountProfileInteractor.isLoyaltyNotOpted()
                    && accountProfileInteractor.isLoggedIn()) {
                return true;
            }
        }
        return false;
    }

    public static void resetRegisterEventFlagsForcefully() {
        // Clears both the in-memory shown flag and the persisted register flag.
        mIsRegisterPromoShown = false;
        resetPromoEventOccurred("PROMO_REGISTER_EVENT_OCCURRED");
    }
}
