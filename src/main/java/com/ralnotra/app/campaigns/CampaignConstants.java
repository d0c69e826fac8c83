/*
 * Collects shared string keys, format patterns and numeric values for the campaign screens. The
 * nested PageView class groups the names used for page-view tracking, and later groups serve the
 * Monopoly campaign, participation counting and deal deep links. Nothing here is computed at run
 * time. Several values are format patterns with %s slots, so a changed pattern must keep its slot
 * count, or calls that fill it will fail or drop arguments.
 */
package com.ralnotra.app.campaigns;

public class CampaignConstants {
    public static final String PAGE_VARIABLE_FIELDS = "PAGE_VARIABLE_FIELDS";
    public static final String AR_OPTIONS = "AR_OPTIONS";
    public static final String GET_AR_OBJECT = "GET_AR_OBJECT";
    public static final String OVERLAY_FOOD = "food";
    public static final String OVERLAY_NON_FOOD = "nonFood";
    public static final String OVERLAY_STREET_PRIZE = "streetPrize";
    public static final int DEFAULT_AR_TIMEOUT = 60;
    public static final String AR_BUTTON_DATA_ERROR = "ar option doesn't have ar obj url";
    public static final String DEEP_LINK_URL = "DEEP_LINK_URL";
    public static final String BROWSER_PREFIX = "browser://";
    public static final String ERROR_OCCURRED = "ERROR_OCCURRED";

    public static final class PageView {
        /**
         * Two slots: String.format(SECTION_FORMAT, "Bonusbuch", "x") gives "Bonusbuch[x]".
         */
        public static final String SECTION_FORMAT = "%s[%s]";
        public static final String BONUSBUCH = "Bonusbuch";
        public static final String BONUSBUCH_OVERVIEW = "Bonusbuch > Coupon Overview";
        public static final String COUPON_OVERVIEW = "Coupon Overview";
        public static final String COUPON_DETAIL_VIEW = "Coupon Detail View";
        public static final String OPEN_COUPON_DETAIL = "Open Coupon Detail";
        /**
         * One slot for the last segment: formatting it with "Abc" yields "Bonusbuch > Coupon
         * Detail View > Abc", which is BONUSBUCH and COUPON_DETAIL_VIEW joined by the same
         * separator.
         */
        public static final String COUPON_DETAIL_VIEW_PAGE = "Bonusbuch > Coupon Detail View > %s";
        public static final String SHARE_COUPON = "Share Coupon";
        public static final String COUPON_APPLIED = "Coupon Applied";
        public static final String SHOW_BARCODE = "Show Barcode";
        public static final String ADD_TO_CART = "Add to Cart";
        public static final String COUPON_BARCODE = "Coupon Barcode";
        public static final String MEHR_ERFAHREN = "Mehr erfahren";
        public static final String ADD_TO_WALLET = "Add to Wallet";
        public static final String COUPON_ID = "coupon.id";
        public static final String COUPON_NAME = "coupon.name";
        public static final String COUPON_STATUS = "coupon.status";
    }

    public static final String TRACK_CAMPAIGN_PAGE_NAME = "track_page_name";

    public static final String POP_CURRENT_SCREEN = "POP_CURRENT_SCREEN";
    public static final String POP_ALL_SCREENS = "POP_ALL_SCREENS";

    /**
     * ZERO, ONE, TEN and THREE are named ints whose values match their names, so changing a value
     * would make the name misleading wherever it is read.
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TEN = 10;

    /**
     * Paired one-slot patterns: String.format(DOUBLE_DIGIT, 7) gives "07", while SINGLE_DIGIT
     * leaves 12 as "12".
     */
    public static final String SINGLE_DIGIT = "%s";
    public static final String DOUBLE_DIGIT = "0%s";
    public static final int THREE = 3;

    // Monopoly campaign constants
    public static final String MONOPOLY_CAMPAIGN_SHARED_PREF = "monopoly_campaign_shared_pref";
    /**
     * PRIZE_KEY and FIELD_PRIZE hold the same text "prize", so either one matches the same key.
     */
    public static final String PRIZE_KEY = "prize";
    public static final String FIELD_PRIZE = "prize";
    public static final String FIELD_PAYOUT = "payout";
    public static final String FIELD_PAYOUT_AMOUNT = "payoutAmount";
    public static final String FIELD_DONATION = "donation";
    public static final String FIELD_PRIZE_ID = "prizeId";
    /**
     * One slot: formatting it with 3 gives "sticker_special_3".
     */
    public static final String STICKER_SPECIAL_PREFIX = "sticker_special_%s";
    /**
     * A java.text date pattern: two-digit day and month, four-digit year, then hours on a 24-hour
     * clock (HH) and minutes. Lowercase mm is minutes and uppercase MM is month, so swapping their
     * case changes the meaning.
     */
    public static final String DATE_FORMAT_DD_MM_YYYY_HH_MM = "dd.MM.yyyy HH:mm";
    public static final float GENERIC_STICKER_WIDTH = 0.148f; // 14.8%
    public static final float SPECIAL_STICKER_WIDTH = 0.1f; // 10%
    public static final String DRAWABLE = "drawable";
    public static final float OBJECT_SCALE = 0.3f;
    public static final String PRIZE_ID_PREFIX = "prizeId";
    /**
     * This is the four-letter text "null", not a Java null reference, so it equals only that
     * literal string.
     */
    public static final String PRIZE_ID_NULL = "null";
    /**
     * Placeholder tokens whose square brackets are part of each value, so any text matched against
     * them must include the brackets.
     */
    public static final String CODE = "[code]";
    public static final String NAME = "[name]";
    public static final String HEADLINE = "[headline]";
    public static final String EXTERNAL_URL = "[externalUrl]";
    public static final String DESCRIPTION = "[description]";
    public static final String IMAGE_URL = "[imageUrl]";
    /**
     * Two slots joined with no separator: format(STICKER_IDENTIFIER, "prizeId", "12") gives
     * "prizeId12".
     */
    public static final String STICKER_IDENTIFIER = "%s%s";
    public static final String STICKER_SPECIAL_INACTIVE = "blank";
    public static final String REMAINING_WIN_DESCRIPTION = "remainingWinDescription";
    public static final String REMAINING_WIN_LABEL = "remainingWinLabel";
    public static final String CUSTOM_DONATION_HEADLINE = "customDonationHeadline";
    public static final String CUSTOM_AMOUNT_LABEL = "customAmountLabel";
    public static final String DONATION_HEADLINE = "donationHeadline";
    public static final String CUSTOM_BUTTON_LABEL = "customButtonLabel";
    public static final float METALLICITY = 0f;
    public static final float INTERPOLAR_COLOR = 0f;
    public static final float ROUGHNESS = 0.1f;

    public static final String OVERLAY_VERIFICATION = "startVerification";
    public static final String NAME_CONFIRMATION_OVERLAY = "NAME_CONFIRMATION_OVERLAY";

    //Participation Count
    public static final String PARTICIPATION_COUNT = "participationCount";
    public static final String JACKPOT_CODE = "jackpotCode";
    /**
     * Another overlay name, alongside OVERLAY_FOOD, OVERLAY_NON_FOOD and OVERLAY_STREET_PRIZE;
     * each value is distinct from the others.
     */
    public static final String OVERLAY_STREET_COLLECTION = "streetCollection";

    //Campaign deep link
    public static final String CAMPAIGN_REFRESH_DEAL_DEEP_LINK = "mcdmobileapp://deals?dealRefresh=true";

    // Deal Refresh deep link
    public static final String DEAL_REFRESH_DEEP_LINK = "mcdmobileapp://dealsRefresh";

}
