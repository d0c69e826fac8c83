package com.ralnotra.mcdcoreapp.config;

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;

/**
 * The build configuration of the market (config_build.json, merged into the app configuration when
 * the app starts), read by full dotted keys such as "user_interface_build.deliveryLink", and the
 * build switches that the screens ask for by name.
 */
public final class BuildAppConfig {

    private static final String KEY_PHONE_LOGIN = "user_interface_build.phoneLoginEnabled";
    private static final String KEY_NAME_REGEX_ENABLED = "user_interface_build.firstLastNameRegexEnabled";
    private static final String KEY_NAME_REGEX = "user_interface_build.firstLastNameRegex";
    private static final String KEY_PRICE_BY_QUANTITY = "user_interface_build.priceByQuantityEnabled";

    private static final BuildAppConfig SHARED_INSTANCE = new BuildAppConfig();

    private BuildAppConfig() {
    }

    public static BuildAppConfig getInstance() {
        return SHARED_INSTANCE;
    }

    public static BuildAppConfig getSharedInstance() {
        return SHARED_INSTANCE;
    }

    public Object getValueForKey(String key) {
        return AppConfigurationManager.getInstance().getValueForKey(key);
    }

    public Object getValue(String key) {
        return getValueForKey(key);
    }

    public boolean getBooleanForKey(String key) {
        return AppConfigurationManager.getInstance().getBooleanForKey(key);
    }

    public String getStringForKey(String key) {
        return AppConfigurationManager.getInstance().getStringForKey(key);
    }

    public static boolean isPhoneLoginEnabled() {
        return SHARED_INSTANCE.getBooleanForKey(KEY_PHONE_LOGIN);
    }

    public static boolean isFirstLastNameRegexEnabled() {
        return SHARED_INSTANCE.getBooleanForKey(KEY_NAME_REGEX_ENABLED);
    }

    /** The pattern of names to reject; without one, only the empty name matches. */
    public static String getFirstLastNameRegex() {
        String regex = SHARED_INSTANCE.getStringForKey(KEY_NAME_REGEX);
        return regex != null ? regex : "";
    }

    public static boolean isPriceByQuantityEnabled() {
        return SHARED_INSTANCE.getBooleanForKey(KEY_PRICE_BY_QUANTITY);
    }

    public static boolean shouldMultiplyPriceByQuantity() {
        return isPriceByQuantityEnabled();
    }
}
