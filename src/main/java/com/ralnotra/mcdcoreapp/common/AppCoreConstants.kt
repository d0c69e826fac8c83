package com.ralnotra.mcdcoreapp.common

/**
 * Constants shared by the app's modules, and the process-wide flags of the login, registration and
 * navigation flows.
 */
object AppCoreConstants {

    /** The screens a module interactor is asked to launch after login or from navigation. */
    enum class ActivityType {
        HOME, ORDER, DEALS, REWARDS, REWARDS_DEALS_ACTIVITY, RESTAURANTS, RECENT_FAVES, ARCH_PASS,
        LOG_A_MISSED_VISIT, VOUCHER_ACTIVITY, TUTORIAL, OTHERS
    }

    /** The enter and exit animations of a launched activity. */
    enum class AnimationType {
        NONE,
        ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT,
        ENTER_SLIDE_IN_LEFT_EXIT_SLIDE_OUT_RIGHT,
        ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN,
        ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT,
        ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM
    }

    enum class LoginType {
        NONE, ONEFINALSTEP
    }

    /** The customer's choice on the loyalty programme's financial incentive (CCPA). */
    enum class FinancialIncentiveStatus {
        OPTEDIN, UNDECIDED, NOTAPPLICABLE
    }

    /** Why the login screen is opened; sent with it as the "NOTIFICATION_TYPE" extra. */
    enum class NotificationType {
        REGISTER, LOGIN, EMAIL_EXISTS, LOGOUT, LOGOUT_DUE_TO_ERROR, DELETE
    }

    /** The ways of ordering that the current store offers. */
    enum class OrderType {
        PICK_UP, BOTH
    }

    /** The tab that the QR code screen at the counter opens on. */
    enum class IDAtCODQRCodeScreenType {
        EARN, REDEEM
    }

    /** How an order reaches the guest; compared by name with the fulfillment type that is kept. */
    enum class FulfillmentType {
        PICKUP, DELIVERY
    }

    /**
     * The results that the delivery screens give back to a deal that was being added to a delivery
     * basket, when the delivery cannot be set up.
     */
    /** Which redemption limit of a recurring deal has been reached: the deal redemption status codes (5 to 7) the offer half sheet is given as "status". */
    enum class OfferRedemptionOver(val value: Int) {
        WEEKLY(5), MONTHLY(6), TIMEPERIOD(7)
    }

    enum class DealToDeliveryBasketResultCode(val value: Int) {
        ETA_FAILURE(2), RESTAURANT_OR_CATALOG_FAILURE(3)
    }

    /** Where a delivery order stands, as the delivery module reads the partner's status. */
    enum class DELIVERY_ORDER_STATUS {
        ORDER_PENDING, ORDER_IN_PROGRESS, CANCELLED, COMPLETED, NOT_APPLICABLE
    }

    /**
     * The restaurant's points of distribution as their pod type numbers (RestaurantService.podType):
     * the counter inside, the drive-thru, the curbside kiosk and the order-ahead lane.
     */
    enum class OrderPointOfDistribution(private val value: Int) {
        FRONT_COUNTER(0), DRIVE_THRU(1), COLD_KIOSK(4), MC_EXPRESS(6);

        fun integerValue(): Int = value
    }

    /**
     * The pods that stand for the inside sale types: the table service pod, and the eat-in and lobby
     * pods it falls back to. EAT_IN and TAKE_OUT keep the numbers of the order's sale types
     * (OrderQRCodeSaleType); the lobby is the front counter pod.
     */
    enum class SaleTypes(val value: Int) {
        LOBBY(0), EAT_IN(1), TAKE_OUT(2), POD_TABLESERVICE(99)
    }

    /** Names the screen that opens the delivery address entry (a String parameter). */
    @Retention(AnnotationRetention.SOURCE)
    annotation class UberAddressCaller

    /** Names the screen that opened the fulfillment selector (a String field). */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FulFillmentSelectorCaller

    /** The extras with which the payment methods screen gives back the chosen payment method. */
    const val CUSTOMER_PAYMENT_METHOD_ID = "CUSTOMER_PAYMENT_METHOD_ID"
    const val PAYMENT_METHOD_CHANGED = "PAYMENT_METHOD_CHANGED"

    /** The signed-in customer, as the account requests name them ("me"). */
    const val ME = "me"

    /** The analytics event of a payment pick: its action, category and label. */
    const val EVENT_ACTION = "event.action"
    const val MCORDER_CATEGORY = "MCOrder"
    const val LABEL_ECOMMERCE_BEACONS = "Ecommerce Beacons"

    /** Decimals a location keeps for the restaurant search when the configuration names none. */
    const val LOCATION_TRIM_DECIMAL_DIGITS = 6

    /** How many restaurants a geofence store search asks for. */
    const val RESTAURANT_SEARCH_FILTER = 10

    /** How long (ms) a listener for the tracked stores waits while the store clusters are still loading. */
    const val TRACK_STORES_NOTIFY_DELAY = 5000

    /*
     * The middleware codes of a placed order's payment errors, each list with its own message. The code
     * names no codes for them: they are empty, so every code gets the middleware's own message.
     */
    @JvmField
    val PAYMENT_EXCEPTION_ERROR_CODES = IntArray(0)

    @JvmField
    val GENERIC_PAYMENT_ERROR_CODES = IntArray(0)

    @JvmField
    val CARD_EXPIRED_ERROR_CODES = IntArray(0)

    @JvmField
    val THREE_DS_PAYMENT_ERROR_CODES = IntArray(0)

    @JvmField
    val PAYMENT_FAILURE_ERROR_CODES = IntArray(0)

    @JvmField
    val PAYMENT_WARNING_ERROR_CODES = IntArray(0)

    private var appInBackground = false
    private var clickFlag = false
    private var fromLoginFlow = false
    private var fromRegistrationFlow = false
    private var launchedFromLogin = false
    private var launchedFromRegistration = false
    private var loginFlowStarted = false
    private var loginFlowResumed = false
    private var postLoginFlag = false
    private var registrationLandingBack = false
    private var registrationLandingEnabled = false
    private var navigateToLoginOnCancel = false
    private var skipHomeTracking = false
    private var serverConfigLoaded = false

    /** Set when the share-location screen is opened from the More menu. */
    @JvmStatic
    var isShareLocationLaunchedFromMore = false

    /** Set once a screen's leaving was tracked as a Back event, so it is not tracked twice. */
    @JvmStatic
    var isBackEventTracked = false

    /** Set when a guest goes to sign in from the deals section, or from the home screen. */
    private var dealsLoginFlag = false
    private var homeLoginFlag = false

    @JvmStatic
    fun setDealsLoginFlag(flag: Boolean) {
        dealsLoginFlag = flag
    }

    @JvmStatic
    fun setHomeLoginFlag(flag: Boolean) {
        homeLoginFlag = flag
    }

    /** Set when a hero's deep link was opened while location services were off. */
    @JvmStatic
    var isLocationDisabledForDeepLink = false

    /** Set once a home deal card has been shown. */
    @JvmStatic
    var isDealDisplayed = false

    @JvmStatic
    fun setAppInBackground(inBackground: Boolean) {
        appInBackground = inBackground
    }

    @JvmStatic
    fun isAppInBackground(): Boolean = appInBackground

    @JvmStatic
    fun setClickFlag(flag: Boolean) {
        clickFlag = flag
    }

    @JvmStatic
    fun setIsFromLoginFlow(flag: Boolean) {
        fromLoginFlow = flag
    }

    @JvmStatic
    fun setIsFromRegistrationFlow(flag: Boolean) {
        fromRegistrationFlow = flag
    }

    /** False once the server configuration is to be fetched again (after a config-update push). */
    @JvmStatic
    fun setServerConfigLoaded(loaded: Boolean) {
        serverConfigLoaded = loaded
    }

    @JvmStatic
    fun setLaunchedFromLogin(flag: Boolean) {
        launchedFromLogin = flag
    }

    @JvmStatic
    fun setLaunchedFromRegistration(flag: Boolean) {
        launchedFromRegistration = flag
    }

    @JvmStatic
    fun setLoginFlowStarted(flag: Boolean) {
        loginFlowStarted = flag
    }

    @JvmStatic
    fun setLoginFlowResumed(flag: Boolean) {
        loginFlowResumed = flag
    }

    @JvmStatic
    fun setPostLoginFlag(flag: Boolean) {
        postLoginFlag = flag
    }

    @JvmStatic
    fun setRegistrationLandingBack(flag: Boolean) {
        registrationLandingBack = flag
    }

    /** The flow that the app is in; closing the sign-in sheet sets it back to the default (none). */
    private var currentFlow: String? = null

    fun setCurrentFlow(flow: String?) {
        currentFlow = flow
    }

    fun getDefaultFlow(): String? = null

    private var registrationMagicLinkFlow = false
    private var gatedNavigation = false

    /** Set while the sign-in link being redeemed is a registration's (deep-link login). */
    @JvmStatic
    fun setRegistrationMagicLinkFlow(flag: Boolean) {
        registrationMagicLinkFlow = flag
    }

    /** Set when the password reset goes back to the registration landing page as a gated page. */
    @JvmStatic
    fun setGatedNavigation(flag: Boolean) {
        gatedNavigation = flag
    }

    /** Set when the registration screen's next back press is not tracked as a Back event. */
    @JvmStatic
    var skipBackTracking = false

    private var resetPasswordSuccess = false

    /** Set when a password reset went through; the sign-in screen shows its message once and clears it. */
    @JvmStatic
    fun setResetPasswordSuccess(flag: Boolean) {
        resetPasswordSuccess = flag
    }

    @JvmStatic
    fun isResetPasswordSuccess(): Boolean = resetPasswordSuccess

    @JvmStatic
    fun isRegistrationLandingEnabled(): Boolean = registrationLandingEnabled

    @JvmStatic
    fun shouldNavigateToLoginOnCancel(): Boolean = navigateToLoginOnCancel

    @JvmStatic
    fun shouldSkipHomeTracking(): Boolean = skipHomeTracking

    /** Set when a screen's next page view is not tracked (the deals dashboard, the deals list); cleared once skipped. */
    @JvmStatic
    var skipPageAnalytics = false

    @JvmStatic
    var skipPageViewTracking = false

    /** Set while the screens are left with back, or entered forward. */
    @JvmStatic
    var backNavigationFlag = false

    @JvmStatic
    var forwardNavigationFlag = false

    private var policyUpdatePending = false

    @JvmStatic
    fun isPolicyUpdatePending(): Boolean = policyUpdatePending

    @JvmStatic
    fun setPolicyUpdatePending(pending: Boolean) {
        policyUpdatePending = pending
    }
}
