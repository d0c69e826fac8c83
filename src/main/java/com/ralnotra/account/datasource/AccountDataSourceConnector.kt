/*
 * Routes account, profile, payment, favorites and error-message calls from the app to an SDK
 * account request object and a favorites request object that live in the companion. Each public
 * instance method builds an AspectJ join point from a static descriptor prepared in initJoinPoints
 * and passes it to a companion ...Logged method. That method runs the matching worker and then
 * reports the worker's result to the telemetry manager. getInstance creates the shared request
 * objects through createRequest, and most workers return a failed Single when the object they need
 * is null. Profile reads strip loyalty subscriptions, and profile updates re-read the profile once
 * the update succeeds. Error codes run through a chain of code tables, and each table hands
 * unmatched codes to the next.
 */
package com.ralnotra.account.datasource

import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.factory.AccountRequest
import com.ralnotra.androidsdk.account.network.factory.PaymentRequest
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.account.network.model.CustomerDevice
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.KlarnaAccountResult
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInInfo
import com.ralnotra.androidsdk.account.network.model.request.AddKlarnaAccountRedirect
import com.ralnotra.androidsdk.account.network.model.request.AddPayPalAccountRedirectV2
import com.ralnotra.androidsdk.account.network.model.request.AddVenmoAccountRedirectV2
import com.ralnotra.androidsdk.account.network.model.request.CardV2Details
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo
import com.ralnotra.androidsdk.account.network.model.request.EmailIdentityInfo
import com.ralnotra.androidsdk.account.network.model.request.KlarnaAccountDetails
import com.ralnotra.androidsdk.account.network.model.request.SSOState
import com.ralnotra.androidsdk.account.network.model.request.VoiceSurveyTransactionInfo
import com.ralnotra.androidsdk.account.network.model.request.location.LocationEventInfo
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.account.network.model.request.reset.ChangePasswordInfo
import com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetEmailInfo
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetPasswordInfo
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.androidsdk.favorite.FavoriteManager
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteRequest
import com.ralnotra.androidsdk.favorite.network.model.Favorite
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.interfaces.ErrorLogsManager
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.multiplatform.models.CartItem
import io.reactivex.Single
import io.reactivex.SingleSource
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds no fields of its own: all state is in the companion, so every instance reads and writes
 * the same accountRequest and favoriteRequest as sharedInstance. The class fulfils both
 * AccountDataSource and ErrorLogsManager, so one object supplies network operations and
 * user-facing error text.
 */
open class AccountDataSourceConnector() : AccountDataSource, ErrorLogsManager {

    /**
     * Static state and the static workers behind the instance methods. Its init block runs when
     * the class is first loaded, so the join point descriptors exist before any instance method
     * can build a join point.
     */
    companion object {

        /**
         * Static join point descriptors, one per logged entry point, assigned only inside
         * initJoinPoints. Reading one before that runs would throw
         * UninitializedPropertyAccessException, which is why the companion init block calls
         * initJoinPoints first. The descriptor an instance method uses decides the signature that
         * telemetry records, and that signature can differ from the worker that actually runs:
         * getLAMVLocalizedMessage, for example, runs getErrorMessageByCode.
         */
        lateinit var resetPasswordPoint: JoinPoint.StaticPart
        lateinit var activateAccountPoint: JoinPoint.StaticPart
        lateinit var verifyDevicePoint: JoinPoint.StaticPart
        lateinit var activateSignInPoint: JoinPoint.StaticPart
        lateinit var getPaymentMethodsPoint: JoinPoint.StaticPart
        lateinit var getPaymentAccountPoint: JoinPoint.StaticPart
        lateinit var getPaymentWalletPoint: JoinPoint.StaticPart
        lateinit var deletePaymentMethodPoint: JoinPoint.StaticPart
        lateinit var updateDefaultPaymentMethodPoint: JoinPoint.StaticPart
        lateinit var saveDeviceTokenPoint: JoinPoint.StaticPart
        lateinit var getDeviceTokenPoint: JoinPoint.StaticPart
        lateinit var updateDeviceTokenPoint: JoinPoint.StaticPart
        lateinit var locationEventPoint: JoinPoint.StaticPart
        lateinit var addFavoriteCartProductPoint: JoinPoint.StaticPart
        lateinit var addFavoriteCartItemPoint: JoinPoint.StaticPart
        lateinit var addFavoriteOrderPoint: JoinPoint.StaticPart
        lateinit var addFavoriteRestaurantPoint: JoinPoint.StaticPart
        lateinit var getFavoritesPoint: JoinPoint.StaticPart
        lateinit var getFavoriteProductPoint: JoinPoint.StaticPart
        lateinit var getFavoriteCartItemsPoint: JoinPoint.StaticPart
        lateinit var updateFavoritePoint: JoinPoint.StaticPart
        lateinit var deleteFavoritePoint: JoinPoint.StaticPart
        lateinit var getFavoriteDetailPoint: JoinPoint.StaticPart
        lateinit var getItemPoint: JoinPoint.StaticPart
        lateinit var isFavoritedRestaurantPoint: JoinPoint.StaticPart
        lateinit var isFavoritedProductPoint: JoinPoint.StaticPart
        lateinit var getFavoriteProductFromCachePoint: JoinPoint.StaticPart
        lateinit var getLAMVLocalizedMessagePoint: JoinPoint.StaticPart
        lateinit var getLocalizedMessagePoint: JoinPoint.StaticPart
        lateinit var rangeOfErrorCodePoint: JoinPoint.StaticPart
        lateinit var getMessageForRemainingSdkCodesPoint: JoinPoint.StaticPart
        lateinit var getPaymentErrorMessagePoint: JoinPoint.StaticPart
        lateinit var getPoliciesErrorMessagePoint: JoinPoint.StaticPart
        lateinit var isPolicyExpiredPoint: JoinPoint.StaticPart
        lateinit var isMonopolyTermsAndConditionsUpdatedPoint: JoinPoint.StaticPart
        lateinit var isEmailVerificationEnabledPoint: JoinPoint.StaticPart
        lateinit var invalidatePaymentCachePoint: JoinPoint.StaticPart
        lateinit var getCurrentLocalePoint: JoinPoint.StaticPart
        lateinit var addPaymentCardPoint: JoinPoint.StaticPart
        lateinit var sendIdentifyRequestPoint: JoinPoint.StaticPart
        lateinit var sendRedirectRequestPoint: JoinPoint.StaticPart
        lateinit var sendChallengeRequestPoint: JoinPoint.StaticPart
        lateinit var addKlarnaAccountPoint: JoinPoint.StaticPart
        lateinit var addKlarnaAccountRedirectPoint: JoinPoint.StaticPart
        lateinit var addPayPalAccountRedirectPoint: JoinPoint.StaticPart
        lateinit var addVenmoAccountRedirectPoint: JoinPoint.StaticPart
        lateinit var fetchSSOStatePoint: JoinPoint.StaticPart
        /**
         * Descriptors for the four lambda helpers. Lambda3 belongs to
         * fetchProfileAfterUpdateWithFlag, Lambda2 to fetchProfileAfterUpdate, Lambda1 to
         * cleanCustomerProfileWithFlag and Lambda0 to cleanCustomerProfile. The helpers run inside
         * map or flatMap when a profile Single emits, not when the outer call is made.
         */
        lateinit var updateProfileLambda3Point: JoinPoint.StaticPart
        lateinit var updateProfileLambda2Point: JoinPoint.StaticPart
        lateinit var getCustomerProfileLambda1Point: JoinPoint.StaticPart
        lateinit var getCustomerProfileLambda0Point: JoinPoint.StaticPart
        lateinit var voiceSurveyTransactionPoint: JoinPoint.StaticPart
        lateinit var getInstancePoint: JoinPoint.StaticPart
        lateinit var createRequestPoint: JoinPoint.StaticPart
        lateinit var registerPoint: JoinPoint.StaticPart
        lateinit var loginPoint: JoinPoint.StaticPart
        lateinit var getCustomerProfilePoint: JoinPoint.StaticPart
        lateinit var getCustomerProfileWithFlagPoint: JoinPoint.StaticPart
        lateinit var getCachedCustomerProfilePoint: JoinPoint.StaticPart
        lateinit var getCustomerProfileBlockingGetPoint: JoinPoint.StaticPart
        lateinit var updateProfilePoint: JoinPoint.StaticPart
        lateinit var updateProfileWithFlagPoint: JoinPoint.StaticPart
        lateinit var updateCustomerProfileWithFlagPoint: JoinPoint.StaticPart
        lateinit var updateCustomerProfilePoint: JoinPoint.StaticPart
        lateinit var updateEmailAddressPoint: JoinPoint.StaticPart
        lateinit var updatePasswordPoint: JoinPoint.StaticPart
        lateinit var logOutUserPoint: JoinPoint.StaticPart
        lateinit var resetAuthTokenInfoPoint: JoinPoint.StaticPart
        lateinit var resetAuthInfoPoint: JoinPoint.StaticPart
        lateinit var deleteUserPoint: JoinPoint.StaticPart
        lateinit var initiatePasswordResetPoint: JoinPoint.StaticPart
        lateinit var resendVerificationPoint: JoinPoint.StaticPart
        lateinit var resendActivateAndSignInPoint: JoinPoint.StaticPart
        lateinit var verifyEmailIdentityPoint: JoinPoint.StaticPart

        /**
         * Last instance built by getSingleton. The shown code never sets it back to null, but
         * getSingleton replaces it whenever either request object is null.
         */
        @JvmField
        var sharedInstance: AccountDataSourceConnector? = null

        /**
         * Shared account request. Payment workers assign it to a PaymentRequest variable, so this
         * one object serves account, profile and payment calls. It stays null when
         * AccountManager.createAccountRequest fails inside initAccountRequests.
         */
        @JvmField
        var accountRequest: AccountRequest? = null

        /**
         * Shared favorites request, filled by initAccountRequests only after accountRequest has
         * been created without an error.
         */
        @JvmField
        var favoriteRequest: FavoriteRequest? = null

        /**
         * Must run before any Factory.makeJP call, because every makeJP call reads one of the
         * lateinit descriptors above.
         */
        init {
            initJoinPoints()
        }

        /**
         * Entry point for callers. It builds a join point with no this or target, because the call
         * is static, and returns the instance that getSingleton settled on, with the call recorded
         * in telemetry.
         */
        @JvmStatic
        fun getInstance(): AccountDataSourceConnector {
            val point = Factory.makeJP(getInstancePoint, null, null)
            return getSingletonLogged(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as AccountDataSourceConnector
        }

        /**
         * Runs the account-details request and logs the returned Single before anyone subscribes
         * to it. Telemetry therefore sees the Single object, not the result the server later
         * sends.
         */
        @JvmStatic
        fun addKlarnaAccountLogged(accountDataSourceConnector: AccountDataSourceConnector, klarnaAccountDetails: KlarnaAccountDetails, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            // The proceeding join point, not the plain one, is what the worker receives as its
            // joinPoint argument.
            val _result = addKlarnaAccountRequest(accountDataSourceConnector, klarnaAccountDetails, proceedingJoinPoint)
            // getGtManager may return null, and the safe call then skips logging without affecting
            // the returned value.
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logging wrapper used inside the flatMap of updateProfileRequest. It returns the re-fetch
         * Single as Any, and fetchProfileAfterUpdate casts it back to SingleSource.
         */
        @JvmStatic
        fun fetchProfileAfterUpdateLogged(filters: Array<String>?, hashMapResponse: HashMapResponse?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = fetchProfileAfterUpdateRequest(filters, hashMapResponse, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Creates a new instance and new request objects whenever any of the three shared values
         * is null. A createRequest that left a request null is therefore retried on the next
         * getInstance call, and each retry also replaces sharedInstance.
         */
        @JvmStatic
        fun getSingleton(joinPoint: JoinPoint): AccountDataSourceConnector {
            // Any single null is enough to start a rebuild. Example: accountRequest was created
            // but FavoriteManager failed, so favoriteRequest is null, and both are then recreated.
            if (sharedInstance == null || accountRequest == null || favoriteRequest == null) {
                // Takes the class-object lock, so a rebuild's instance creation and createRequest
                // run as one step under that lock.
                synchronized(AccountDataSourceConnector::class.java) {
                    sharedInstance = AccountDataSourceConnector()
                    createRequest()
                }
            }

            // After the block, sharedInstance has just been assigned or was already non-null, so
            // the non-null assertion holds.
            return sharedInstance!!
        }

        @JvmStatic
        @Throws(Exception::class)
        fun fetchProfileAfterUpdateWithFlag(filters: Array<String>?, hashMapResponse: HashMapResponse?): SingleSource<CustomerProfile> {
            val point = Factory.makeJP(updateProfileLambda3Point, null, null, filters, hashMapResponse)
            return fetchProfileAfterUpdateWithFlagLogged(filters, hashMapResponse, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as SingleSource<CustomerProfile>
        }

        /**
         * When accountRequest is null, the failure is delivered through the Single's onError
         * rather than thrown, so a subscriber handles it like a network error.
         */
        @JvmStatic
        fun updateDefaultPaymentMethodRequest(accountDataSourceConnector: AccountDataSourceConnector, defaultPaymentInfo: DefaultPaymentInfo, joinPoint: JoinPoint): Single<Boolean> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            // Passes the default-payment info to the payment request unchanged; the Boolean result
            // comes from that call.
            return paymentRequest.setDefaultPayment(defaultPaymentInfo)
        }

        /**
         * Passes the redirect-account details to addPayPalAccount and returns a Single of
         * AccountRedirectResult, or a failed Single when accountRequest is null.
         */
        @JvmStatic
        fun addPayPalAccountRedirectRequest(accountDataSourceConnector: AccountDataSourceConnector, addPayPalAccountRedirectV2: AddPayPalAccountRedirectV2, joinPoint: JoinPoint): Single<AccountRedirectResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.addPayPalAccount(addPayPalAccountRedirectV2)
        }

        /**
         * Logs the instance that getSingleton chose. getInstance casts the Any result back to
         * AccountDataSourceConnector.
         */
        @JvmStatic
        fun getSingletonLogged(joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getSingleton(proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Ignores the update response and re-reads the profile with the same filters, so the
         * caller gets the profile as the server now holds it. Unlike most workers it asserts
         * accountRequest non-null. Inside flatMap, RxJava turns the resulting NullPointerException
         * into onError.
         */
        @JvmStatic
        fun fetchProfileAfterUpdateWithFlagRequest(filters: Array<String>?, hashMapResponse: HashMapResponse?, joinPoint: JoinPoint): SingleSource<CustomerProfile> {
            return accountRequest!!.fetchProfile(filters)
        }

        /**
         * Records the Single returned by updateDefaultPaymentMethodRequest, not the Boolean it
         * later emits.
         */
        @JvmStatic
        fun updateDefaultPaymentMethodLogged(accountDataSourceConnector: AccountDataSourceConnector, defaultPaymentInfo: DefaultPaymentInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updateDefaultPaymentMethodRequest(accountDataSourceConnector, defaultPaymentInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the redirect Single for addPayPalAccountRedirect and returns it uncast. The
         * instance method casts it back to Single<AccountRedirectResult>.
         */
        @JvmStatic
        fun addPayPalAccountRedirectLogged(accountDataSourceConnector: AccountDataSourceConnector, addPayPalAccountRedirectV2: AddPayPalAccountRedirectV2, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = addPayPalAccountRedirectRequest(accountDataSourceConnector, addPayPalAccountRedirectV2, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Wrapper on the flag variant of the profile re-fetch. fetchProfileAfterUpdateWithFlag
         * calls it with filters and the update response.
         */
        @JvmStatic
        fun fetchProfileAfterUpdateWithFlagLogged(filters: Array<String>?, hashMapResponse: HashMapResponse?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = fetchProfileAfterUpdateWithFlagRequest(filters, hashMapResponse, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Returns the favorites request's Single for the given item. The instance method getItem
         * narrows that Single to the caller's generic type with an unchecked cast.
         */
        @JvmStatic
        fun getItemRequest(accountDataSourceConnector: AccountDataSourceConnector, favoriteItem: FavoriteItem, joinPoint: JoinPoint): Single<out FavoriteItem> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.getItem(favoriteItem)
        }

        /**
         * Registers devices for a token. customerProfile is asserted non-null, so a null profile
         * throws NullPointerException at call time instead of producing a failed Single. That only
         * happens once accountRequest is non-null.
         */
        @JvmStatic
        fun updateDeviceTokenRequest(accountDataSourceConnector: AccountDataSourceConnector, deviceToken: String, customerDevices: List<CustomerDevice>?, customerProfile: CustomerProfile?, joinPoint: JoinPoint): Single<Boolean> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.registerDevices(deviceToken, customerDevices, customerProfile!!)
        }

        /**
         * Sends card details to addPaymentCard and returns its CardResult Single, or a failed
         * Single when accountRequest is null.
         */
        @JvmStatic
        fun addPaymentCardRequest(accountDataSourceConnector: AccountDataSourceConnector, cardV2Details: CardV2Details, joinPoint: JoinPoint): Single<CardResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.addPaymentCard(cardV2Details)
        }

        /**
         * Logs the item Single before the instance method applies its generic cast.
         */
        @JvmStatic
        fun getItemLogged(accountDataSourceConnector: AccountDataSourceConnector, favoriteItem: FavoriteItem, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getItemRequest(accountDataSourceConnector, favoriteItem, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Forwards a location event to accountRequest. The response arrives as a HashMapResponse
         * Single.
         */
        @JvmStatic
        fun locationEventRequest(accountDataSourceConnector: AccountDataSourceConnector, locationEventInfo: LocationEventInfo, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.locationEvent(locationEventInfo)
        }

        /**
         * Keeps all four worker arguments in order. The join point built in updateDeviceToken
         * holds the same three user values as an array.
         */
        @JvmStatic
        fun updateDeviceTokenLogged(accountDataSourceConnector: AccountDataSourceConnector, deviceToken: String, customerDevices: List<CustomerDevice>?, customerProfile: CustomerProfile?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updateDeviceTokenRequest(accountDataSourceConnector, deviceToken, customerDevices, customerProfile, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the card-add Single and returns it for addPaymentCard to cast.
         */
        @JvmStatic
        fun addPaymentCardLogged(accountDataSourceConnector: AccountDataSourceConnector, cardV2Details: CardV2Details, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = addPaymentCardRequest(accountDataSourceConnector, cardV2Details, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Wrapper for locationEvent; its only job beyond calling the worker is the telemetry
         * record.
         */
        @JvmStatic
        fun locationEventLogged(accountDataSourceConnector: AccountDataSourceConnector, locationEventInfo: LocationEventInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = locationEventRequest(accountDataSourceConnector, locationEventInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Chooses a message from the exception's generic error code after rangeOfErrorCode folds
         * it into a group. Example: a generic code of 25000 maps to 20000, so the mw_error_20000
         * text is formatted together with the original 25000. A code such as 40000 maps to itself
         * and matches no case, so it falls to getLocalizedMessage and the SDK-code chain.
         */
        @JvmStatic
        fun getErrorMessageByCode(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint): String? = when (accountDataSourceConnector.rangeOfErrorCode(mcDException.getGenericErrorCode())) {
            // 1000 is not changed by mapErrorCode, so it only matches when the generic code is
            // exactly 1000.
            1000 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_1000), mcDException.getGenericErrorCode())
            // Handles every generic code from 20000 to 29999 and also 100001, because mapErrorCode
            // folds all of them into 20000.
            20000 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_20000), mcDException.getGenericErrorCode())
            10011 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_10011), mcDException.getGenericErrorCode())
            10012 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_10012), mcDException.getGenericErrorCode())
            30200 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_30200), mcDException.getGenericErrorCode())
            30201 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_30201), mcDException.getGenericErrorCode())
            // Also handles 30202, which mapErrorCode rewrites to 30203 so that both codes share
            // this message.
            30203 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_30203), mcDException.getGenericErrorCode())
            30204 -> McDMiddlewareError.formatErrorMessage(McDUtils.getString(R.string.mw_error_30204), mcDException.getGenericErrorCode())
            else -> accountDataSourceConnector.getLocalizedMessage(mcDException)
        }

        /**
         * Sends a new email address to resetEmail. resetEmailInfo is asserted non-null, so a null
         * argument throws at call time once accountRequest exists.
         */
        @JvmStatic
        fun updateEmailAddressRequest(accountDataSourceConnector: AccountDataSourceConnector, resetEmailInfo: ResetEmailInfo?, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.resetEmail(resetEmailInfo!!)
        }

        /**
         * Sends the redirect details through addVenmoAccount on the account request, which is
         * typed here as a PaymentRequest.
         */
        @JvmStatic
        fun addVenmoAccountRedirectRequest(accountDataSourceConnector: AccountDataSourceConnector, addVenmoAccountRedirectV2: AddVenmoAccountRedirectV2, joinPoint: JoinPoint): Single<AccountRedirectResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.addVenmoAccount(addVenmoAccountRedirectV2)
        }

        /**
         * Returns Any? because the message chain can produce null. getLAMVLocalizedMessage keeps
         * that null through its String? cast.
         */
        @JvmStatic
        fun getErrorMessageByCodeLogged(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getErrorMessageByCode(accountDataSourceConnector, mcDException, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Asks accountRequest to log out. If accountRequest is null, the caller gets a failed
         * Single and nothing is cleared locally.
         */
        @JvmStatic
        fun logOutUserRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): Single<Boolean> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.logout()
        }

        /**
         * Logs the email-reset Single that updateEmailAddressRequest returns.
         */
        @JvmStatic
        fun updateEmailAddressLogged(accountDataSourceConnector: AccountDataSourceConnector, resetEmailInfo: ResetEmailInfo?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updateEmailAddressRequest(accountDataSourceConnector, resetEmailInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs and returns the Single from addVenmoAccountRedirectRequest for the matching
         * instance method to cast.
         */
        @JvmStatic
        fun addVenmoAccountRedirectLogged(accountDataSourceConnector: AccountDataSourceConnector, addVenmoAccountRedirectV2: AddVenmoAccountRedirectV2, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = addVenmoAccountRedirectRequest(accountDataSourceConnector, addVenmoAccountRedirectV2, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * First table in the SDK error-code chain, reached through getLocalizedMessage. It reads
         * getErrorCode, not the generic code that getErrorMessageByCode uses. Unmatched codes pass
         * to getMessageForRemainingSDKErrorCodes, then to the payment table, then to the policies
         * table. Example: -14010 matches none here or in the next table, and the payment table
         * gives payment_error_message.
         */
        @JvmStatic
        fun getErrorMessageForSdkCode(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint): String? {
            val errorCode = mcDException.getErrorCode()
            return when (errorCode) {
                -14015 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14014 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14012 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14008 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14007 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14006 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14005 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14004 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14003 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                // The one positive code in this table, with its own message string instead of the
                // generic one.
                41523 -> McDMiddlewareError.getMessageString(R.string.mw_error_41523)
                else -> accountDataSourceConnector.getMessageForRemainingSDKErrorCodes(errorCode, mcDException)
            }
        }

        /**
         * Logs the logout Single; logOutUser casts it back to Single<Boolean>.
         */
        @JvmStatic
        fun logOutUserLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = logOutUserRequest(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        // Builds the static join point descriptors used by the execution logging
        @JvmStatic
        fun initJoinPoints() {
            // The factory records the file name and class for every descriptor. Each makeSJP call
            // takes the kind, a signature of modifiers, name, declaring type, parameter types,
            // parameter names, exception types and return type, and a trailing number kept with
            // the descriptor.
            val factory = Factory("AccountDataSourceConnector.java", AccountDataSourceConnector::class.java)
            getInstancePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "com.ralnotra.account.datasource.AccountDataSourceConnector"), 106)
            createRequestPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "createRequest", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "void"), 121)
            // updateCustomerProfile has two overloads, and they get separate descriptors that
            // differ only in the parameter list. This is what lets telemetry tell the call with
            // the shouldSendTnCPolicy flag from the call without it.
            updateCustomerProfileWithFlagPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateCustomerProfile", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.CustomerProfile:[Ljava.lang.String;:boolean", "customerProfile:filters:shouldSendTnCPolicy", "", "io.reactivex.Single"), 230)
            updateCustomerProfilePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateCustomerProfile", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.CustomerProfile:[Ljava.lang.String;", "customerProfile:filters", "", "io.reactivex.Single"), 240)
            updateEmailAddressPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateEmailAddress", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.reset.ResetEmailInfo", "resetEmailInfo", "", "io.reactivex.Single"), 249)
            updatePasswordPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updatePassword", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.reset.ChangePasswordInfo", "changePasswordInfo", "", "io.reactivex.Single"), 257)
            logOutUserPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logOutUser", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "io.reactivex.Single"), 265)
            resetAuthTokenInfoPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetAuthTokenInfo", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "io.reactivex.Single"), 273)
            resetAuthInfoPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetAuthInfo", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "void"), 282)
            deleteUserPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteUser", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String", "deleteReason", "", "io.reactivex.Single"), 290)
            initiatePasswordResetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initiatePasswordReset", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo", "initiateResetPasswordInfo", "", "io.reactivex.Single"), 300)
            resendVerificationPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resendVerification", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String", "username", "", "io.reactivex.Single"), 309)
            registerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "register", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo", "registrationInfo", "", "io.reactivex.Single"), 130)
            resendActivateAndSignInPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resendActivateAndSignIn", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String:java.lang.String:java.lang.String", "userName:magicLinkCode:credentialsType", "", "io.reactivex.Single"), 318)
            verifyEmailIdentityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "verifyEmailIdentity", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.EmailIdentityInfo", "emailIdentityInfo", "", "io.reactivex.Single"), 327)
            voiceSurveyTransactionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "voiceSurveyTransaction", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.VoiceSurveyTransactionInfo:java.lang.String:java.lang.String:java.lang.String", "voiceSurveyTransactionInfo:consumerIdentifier:consumerSecretKey:transactionUrl", "", "io.reactivex.Single"), 338)
            resetPasswordPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetPassword", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.reset.ResetPasswordInfo", "resetPasswordInfo", "", "io.reactivex.Single"), 348)
            activateAccountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "activateAccount", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo", "activationInfo", "", "io.reactivex.Single"), 357)
            verifyDevicePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "verifyDevice", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo", "activationInfo", "", "io.reactivex.Single"), 365)
            activateSignInPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "activateSignIn", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.ActivateSignInInfo", "activateSignInInfo", "", "io.reactivex.Single"), 374)
            getPaymentMethodsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPaymentMethods", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "io.reactivex.Single"), 383)
            getPaymentAccountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPaymentAccount", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "io.reactivex.Single"), 392)
            getPaymentWalletPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPaymentWallet", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "io.reactivex.Single"), 401)
            loginPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "login", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo", "parameters", "", "io.reactivex.Single"), 139)
            deletePaymentMethodPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deletePaymentMethod", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String", "storedPaymentId", "", "io.reactivex.Single"), 410)
            updateDefaultPaymentMethodPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDefaultPaymentMethod", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo", "defaultPaymentInfo", "", "io.reactivex.Single"), 420)
            saveDeviceTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveDeviceToken", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String", "deviceToken", "", "io.reactivex.Single"), 429)
            getDeviceTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeviceToken", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "java.lang.String"), 444)
            updateDeviceTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDeviceToken", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String:java.util.List:com.ralnotra.androidsdk.account.network.model.CustomerProfile", "deviceToken:customerDevices:customerProfile", "", "io.reactivex.Single"), 455)
            locationEventPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationEvent", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.location.LocationEventInfo", "locationEventInfo", "", "io.reactivex.Single"), 464)
            // The addFavorite overloads each get their own descriptor, keyed by the type of the
            // first parameter, so one method name can appear in telemetry several times with
            // different signatures.
            addFavoriteCartProductPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addFavorite", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:java.lang.String", "cartProduct:nickName", "", "io.reactivex.Single"), 473)
            addFavoriteCartItemPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addFavorite", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.multiplatform.models.CartItem:java.lang.String", "cartItem:nickName", "", "io.reactivex.Single"), 482)
            addFavoriteOrderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addFavorite", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.ordering.network.model.catalog.Order:java.lang.String", "order:nickName", "", "io.reactivex.Single"), 491)
            addFavoriteRestaurantPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addFavorite", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant:java.lang.String", "restaurant:nickName", "", "io.reactivex.Single"), 500)
            getCustomerProfilePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCustomerProfile", "com.ralnotra.account.datasource.AccountDataSourceConnector", "[Ljava.lang.String;", "filters", "", "io.reactivex.Single"), 148)
            getFavoritesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFavorites", "com.ralnotra.account.datasource.AccountDataSourceConnector", "[Ljava.lang.String;:java.lang.Boolean:java.lang.Integer:java.lang.Integer", "types:summary:limit:offset", "", "io.reactivex.Single"), 510)
            getFavoriteProductPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFavoriteProduct", "com.ralnotra.account.datasource.AccountDataSourceConnector", "long", "productId", "", "io.reactivex.Single"), 519)
            getFavoriteCartItemsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFavoriteCartItems", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.Boolean:java.lang.Integer:java.lang.Integer", "summary:limit:offset", "", "io.reactivex.Single"), 526)
            updateFavoritePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateFavorite", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem", "favorite", "", "io.reactivex.Single"), 535)
            deleteFavoritePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteFavorite", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String", "favoriteId", "", "io.reactivex.Single"), 544)
            getFavoriteDetailPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFavoriteDetail", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String", "favoriteId", "", "io.reactivex.Single"), 553)
            getItemPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem", "favorite", "", "io.reactivex.Single"), 562)
            isFavoritedRestaurantPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFavoritedRestaurant", "com.ralnotra.account.datasource.AccountDataSourceConnector", "long", "restaurantId", "", "io.reactivex.Single"), 571)
            isFavoritedProductPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFavoritedProduct", "com.ralnotra.account.datasource.AccountDataSourceConnector", "long", "productId", "", "io.reactivex.Single"), 580)
            getFavoriteProductFromCachePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFavoriteProductFromCache", "com.ralnotra.account.datasource.AccountDataSourceConnector", "long", "productId", "", "io.reactivex.Single"), 589)
            // The two getCustomerProfile overloads are likewise split by parameter list, and
            // isForceFetchRequire is recorded as a primitive boolean.
            getCustomerProfileWithFlagPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCustomerProfile", "com.ralnotra.account.datasource.AccountDataSourceConnector", "[Ljava.lang.String;:boolean", "filters:isForceFetchRequire", "", "io.reactivex.Single"), 166)
            getLAMVLocalizedMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLAMVLocalizedMessage", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.core.McDException", "exception", "", "java.lang.String"), 603)
            getLocalizedMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalizedMessage", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.core.McDException", "exception", "", "java.lang.String"), 646)
            rangeOfErrorCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "rangeOfErrorCode", "com.ralnotra.account.datasource.AccountDataSourceConnector", "int", "errorCode", "", "int"), 673)
            getMessageForRemainingSdkCodesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMessageForRemainingSDKErrorCodes", "com.ralnotra.account.datasource.AccountDataSourceConnector", "int:com.ralnotra.androidsdk.core.McDException", "errorCode:exception", "", "java.lang.String"), 689)
            getPaymentErrorMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPaymentErrorMessage", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.core.McDException", "exception", "", "java.lang.String"), 713)
            getPoliciesErrorMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPoliciesErrorMessage", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.core.McDException", "exception", "", "java.lang.String"), 732)
            isPolicyExpiredPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPolicyExpired", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String", "type", "", "io.reactivex.Single"), 745)
            isMonopolyTermsAndConditionsUpdatedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMonopolyTermsAndConditionsUpdated", "com.ralnotra.account.datasource.AccountDataSourceConnector", "java.lang.String:java.util.List", "policyVersion:acceptancePolicies", "", "boolean"), 754)
            isEmailVerificationEnabledPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEmailVerificationEnabled", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "boolean"), 761)
            invalidatePaymentCachePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidatePaymentCache", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "io.reactivex.Single"), 770)
            getCachedCustomerProfilePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCachedCustomerProfile", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "com.ralnotra.androidsdk.account.network.model.CustomerProfile"), 183)
            getCurrentLocalePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentLocale", "com.ralnotra.account.datasource.AccountDataSourceConnector", "", "", "", "java.lang.String"), 778)
            addPaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPaymentCard", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.CardV2Details", "cardDetails", "", "io.reactivex.Single"), 784)
            sendIdentifyRequestPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendIdentifyRequest", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2", "secureComponentParam", "", "io.reactivex.Single"), 793)
            sendRedirectRequestPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendRedirectRequest", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2", "secureComponentParam", "", "io.reactivex.Single"), 802)
            sendChallengeRequestPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendChallengeRequest", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2", "secureComponentParam", "", "io.reactivex.Single"), 811)
            addKlarnaAccountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addKlarnaAccount", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.KlarnaAccountDetails", "klarnaAccountDetails", "", "io.reactivex.Single"), 820)
            addKlarnaAccountRedirectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addKlarnaAccountRedirect", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.AddKlarnaAccountRedirect", "addKlarnaAccountRedirect", "", "io.reactivex.Single"), 830)
            addPayPalAccountRedirectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPayPalAccountRedirect", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.AddPayPalAccountRedirectV2", "addPayPalAccountRedirectV2", "", "io.reactivex.Single"), 840)
            addVenmoAccountRedirectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addVenmoAccountRedirect", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.AddVenmoAccountRedirectV2", "addVenmoAccountRedirectV2", "", "io.reactivex.Single"), 850)
            fetchSSOStatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchSSOState", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.request.SSOState", "ssoStateRequest", "", "io.reactivex.Single"), 859)
            getCustomerProfileBlockingGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCustomerProfileBlockingGet", "com.ralnotra.account.datasource.AccountDataSourceConnector", "[Ljava.lang.String;", "filters", "", "com.ralnotra.androidsdk.account.network.model.CustomerProfile"), 192)
            // Lambda descriptors list java.lang.Exception as a thrown type, matching the @Throws
            // annotation on the helpers that use them.
            updateProfileLambda3Point = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$updateProfile\$3", "com.ralnotra.account.datasource.AccountDataSourceConnector", "[Ljava.lang.String;:com.ralnotra.androidsdk.core.network.model.HashMapResponse", "filters:hashMapResponse", "java.lang.Exception", "io.reactivex.SingleSource"), 224)
            updateProfileLambda2Point = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$updateProfile\$2", "com.ralnotra.account.datasource.AccountDataSourceConnector", "[Ljava.lang.String;:com.ralnotra.androidsdk.core.network.model.HashMapResponse", "filters:hashMapResponse", "java.lang.Exception", "io.reactivex.SingleSource"), 211)
            getCustomerProfileLambda1Point = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$getCustomerProfile\$1", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.CustomerProfile", "customerProfile", "java.lang.Exception", "com.ralnotra.androidsdk.account.network.model.CustomerProfile"), 170)
            getCustomerProfileLambda0Point = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$getCustomerProfile\$0", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.CustomerProfile", "customerProfile", "java.lang.Exception", "com.ralnotra.androidsdk.account.network.model.CustomerProfile"), 152)
            updateProfilePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateProfile", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.CustomerProfile:[Ljava.lang.String;", "customerProfile:filters", "", "io.reactivex.Single"), 203)
            updateProfileWithFlagPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateProfile", "com.ralnotra.account.datasource.AccountDataSourceConnector", "com.ralnotra.androidsdk.account.network.model.CustomerProfile:[Ljava.lang.String;:boolean", "customerProfile:filters:shouldSendTnCPolicy", "", "io.reactivex.Single"), 217)
        }

        /**
         * Logs the message that getErrorMessageForSdkCode produced, null included.
         * getLocalizedMessage then casts the result to a non-null String.
         */
        @JvmStatic
        fun getErrorMessageForSdkCodeLogged(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getErrorMessageForSdkCode(accountDataSourceConnector, mcDException, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Sends a password change to changePassword. changePasswordInfo is asserted non-null after
         * the accountRequest check.
         */
        @JvmStatic
        fun updatePasswordRequest(accountDataSourceConnector: AccountDataSourceConnector, changePasswordInfo: ChangePasswordInfo?, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.changePassword(changePasswordInfo!!)
        }

        /**
         * Static call with no this or target. The logged path fills both shared request fields.
         */
        @JvmStatic
        fun createRequest() {
            val point = Factory.makeJP(createRequestPoint, null, null)
            createRequestLogged(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Sends login data to accountRequest.login and returns its TokenInfo Single. A null
         * loginInfo throws NullPointerException at call time.
         */
        @JvmStatic
        fun loginRequest(accountDataSourceConnector: AccountDataSourceConnector, loginInfo: LoginInfo?, joinPoint: JoinPoint): Single<TokenInfo> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.login(loginInfo!!)
        }

        /**
         * Logs the Single from updatePasswordRequest.
         */
        @JvmStatic
        fun updatePasswordLogged(accountDataSourceConnector: AccountDataSourceConnector, changePasswordInfo: ChangePasswordInfo?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updatePasswordRequest(accountDataSourceConnector, changePasswordInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Fills both shared request objects. Only ExceptionInInitializerError and
         * IllegalAccessError are caught and logged; any other throwable passes out through
         * createRequest and getInstance.
         */
        @JvmStatic
        fun initAccountRequests(joinPoint: JoinPoint) {
            try {
                // If this line fails, favoriteRequest is not attempted and both fields keep their
                // old values, which getSingleton treats as a reason to try again.
                accountRequest = AccountManager.createAccountRequest()
                favoriteRequest = FavoriteManager.createFavoriteRequest()
            } catch (e: ExceptionInInitializerError) {
                McDLog.e(e)
            } catch (e: IllegalAccessError) {
                McDLog.e(e)
            }
        }

        /**
         * Second table of the chain. It catches codes from -14024 to -14016 with the generic
         * message and passes every other code to getPaymentErrorMessage. Example: -14020 gives
         * generic_error_msg, while -14011 moves on to the payment table.
         */
        @JvmStatic
        fun getSdkErrorMessage(accountDataSourceConnector: AccountDataSourceConnector, errorCode: Int, mcDException: McDException, joinPoint: JoinPoint): String? {
            return when (errorCode) {
                -14024 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14023 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14022 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14021 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14020 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14019 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14018 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14017 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                -14016 -> McDMiddlewareError.getMessageString(R.string.generic_error_msg)
                else -> accountDataSourceConnector.getPaymentErrorMessage(mcDException)
            }
        }

        /**
         * Logs the login Single returned by loginRequest.
         */
        @JvmStatic
        fun loginLogged(accountDataSourceConnector: AccountDataSourceConnector, loginInfo: LoginInfo?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = loginRequest(accountDataSourceConnector, loginInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Returns null and logs null because initAccountRequests has no result. createRequest
         * ignores the returned value.
         */
        @JvmStatic
        fun createRequestLogged(joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            initAccountRequests(proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, null)
            return null
        }

        /**
         * Logs the message, null included, that getSdkErrorMessage chose.
         */
        @JvmStatic
        fun getSdkErrorMessageLogged(accountDataSourceConnector: AccountDataSourceConnector, errorCode: Int, mcDException: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getSdkErrorMessage(accountDataSourceConnector, errorCode, mcDException, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Update-then-read for profiles. It strips loyalty subscriptions, sets the subscription
         * flag, sends the update without the policy flag, and re-reads the profile with the given
         * filters once the update succeeds.
         */
        @JvmStatic
        fun updateProfileRequest(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile, filters: Array<String>?, joinPoint: JoinPoint): Single<CustomerProfile> {
            // Mutates the caller's profile before the accountRequest check, so even a call that
            // ends in a failed Single leaves loyalty subscriptions removed from the object.
            SubscriptionHelper.removeLoyaltySubscriptions(customerProfile)
            // Runs after the loyalty removal, so the flag is computed from the subscriptions that
            // remain. This step is absent from updateProfileWithFlagRequest.
            AccountHelperExtended.updateSubscriptionFlag(customerProfile.getSubscriptions())
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            // The false argument is passed as the policy flag of updateCustomerProfile. The
            // update's HashMapResponse is not returned; flatMap swaps it for the re-fetched
            // profile, and an update error skips the re-fetch.
            return request.updateCustomerProfile(customerProfile, false).flatMap { hashMapResponse -> fetchProfileAfterUpdate(filters, hashMapResponse) }
        }

        // Folds middleware error codes into the groups that have a dedicated message
        @JvmStatic
        fun mapErrorCode(accountDataSourceConnector: AccountDataSourceConnector, errorCode: Int, joinPoint: JoinPoint): Int {
            // Examples: 25000 becomes 20000, 100001 becomes 20000, 30202 and 30203 become 30203,
            // and 10011 or 30204 stay as they are. The range test is inclusive at 20000 and 29999.
            return if ((errorCode < 20000 || errorCode > 29999) && errorCode != 100001) {
                if (errorCode == 30202 || errorCode == 30203) 30203 else errorCode
            } else 20000
        }

        /**
         * Logs the chained update-and-fetch Single before it is subscribed, so neither the network
         * call nor the re-fetch has run when telemetry records it.
         */
        @JvmStatic
        fun updateProfileLogged(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile, filters: Array<String>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updateProfileRequest(accountDataSourceConnector, customerProfile, filters, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Deletes a favorite by id through favoriteRequest; a missing favoriteRequest yields a
         * failed Single.
         */
        @JvmStatic
        fun deleteFavoriteRequest(accountDataSourceConnector: AccountDataSourceConnector, favoriteId: String, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.deleteFavorite(favoriteId)
        }

        /**
         * Third table of the chain. -14011 selects payment_failure, -14010 and -14009 select
         * payment_error_message, and anything else goes to getPoliciesErrorMessage.
         */
        @JvmStatic
        fun getPaymentErrorMessageForCode(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint): String? {
            return when (mcDException.getErrorCode()) {
                -14011 -> McDMiddlewareError.getMessageString(R.string.payment_failure)
                -14010 -> McDMiddlewareError.getMessageString(R.string.payment_error_message)
                -14009 -> McDMiddlewareError.getMessageString(R.string.payment_error_message)
                else -> accountDataSourceConnector.getPoliciesErrorMessage(mcDException)
            }
        }

        /**
         * Boxes the mapped code with Conversions.intObject so it fits the Any return.
         * rangeOfErrorCode unboxes it with Conversions.intValue.
         */
        @JvmStatic
        fun rangeOfErrorCodeLogged(accountDataSourceConnector: AccountDataSourceConnector, errorCode: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = Conversions.intObject(mapErrorCode(accountDataSourceConnector, errorCode, proceedingJoinPoint))
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Flag variant of update-then-read. It removes loyalty subscriptions but does not set the
         * subscription flag, and it forwards shouldSendTnCPolicy to the update.
         */
        @JvmStatic
        fun updateProfileWithFlagRequest(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile?, filters: Array<String>?, shouldSendTnCPolicy: Boolean, joinPoint: JoinPoint): Single<CustomerProfile> {
            // Runs before the accountRequest check, so the profile is mutated even when the call
            // ends in a failed Single.
            SubscriptionHelper.removeLoyaltySubscriptions(customerProfile)
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            // customerProfile is asserted non-null only here, after the removal step, so a null
            // profile throws at call time when accountRequest exists. flatMap then re-reads the
            // profile through fetchProfileAfterUpdateWithFlag.
            return request.updateCustomerProfile(customerProfile!!, shouldSendTnCPolicy).flatMap { hashMapResponse -> fetchProfileAfterUpdateWithFlag(filters, hashMapResponse) }
        }

        /**
         * Logs the delete-favorite Single before it is subscribed.
         */
        @JvmStatic
        fun deleteFavoriteLogged(accountDataSourceConnector: AccountDataSourceConnector, favoriteId: String, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = deleteFavoriteRequest(accountDataSourceConnector, favoriteId, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the message from the payment table, which may have come from the policies table
         * further down.
         */
        @JvmStatic
        fun getPaymentErrorMessageLogged(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getPaymentErrorMessageForCode(accountDataSourceConnector, mcDException, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the flag-variant update-and-fetch Single and hands it back to updateProfile for its
         * cast.
         */
        @JvmStatic
        fun updateProfileWithFlagLogged(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile?, filters: Array<String>?, shouldSendTnCPolicy: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updateProfileWithFlagRequest(accountDataSourceConnector, customerProfile, filters, shouldSendTnCPolicy, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Sends registration data and returns a TokenInfo Single. A null registrationInfo throws
         * NullPointerException at call time.
         */
        @JvmStatic
        fun registerRequest(accountDataSourceConnector: AccountDataSourceConnector, registrationInfo: RegistrationInfo?, joinPoint: JoinPoint): Single<TokenInfo> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.register(registrationInfo!!)
        }

        /**
         * storedPaymentId may be null and is passed on unchanged; the shown code does not check
         * it.
         */
        @JvmStatic
        fun deletePaymentMethodRequest(accountDataSourceConnector: AccountDataSourceConnector, storedPaymentId: String?, joinPoint: JoinPoint): Single<Boolean> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.deletePaymentMethod(storedPaymentId)
        }

        /**
         * Reads stored payment cards as a list through the account request used as a
         * PaymentRequest.
         */
        @JvmStatic
        fun getPaymentMethodsRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): Single<List<PaymentCard>> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.getPaymentMethods()
        }

        /**
         * Logs the register Single.
         */
        @JvmStatic
        fun registerLogged(accountDataSourceConnector: AccountDataSourceConnector, registrationInfo: RegistrationInfo?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = registerRequest(accountDataSourceConnector, registrationInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Sends activation info to verifyAccount on accountRequest. The same AccountActivationInfo
         * type also feeds activateAccount, which calls activateAccount instead.
         */
        @JvmStatic
        fun verifyDeviceRequest(accountDataSourceConnector: AccountDataSourceConnector, accountActivationInfo: AccountActivationInfo, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.verifyAccount(accountActivationInfo)
        }

        /**
         * Logs the Single from verifyDeviceRequest.
         */
        @JvmStatic
        fun verifyDeviceLogged(accountDataSourceConnector: AccountDataSourceConnector, accountActivationInfo: AccountActivationInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = verifyDeviceRequest(accountDataSourceConnector, accountActivationInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the delete-payment Single and returns it for deletePaymentMethod to cast.
         */
        @JvmStatic
        fun deletePaymentMethodLogged(accountDataSourceConnector: AccountDataSourceConnector, storedPaymentId: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = deletePaymentMethodRequest(accountDataSourceConnector, storedPaymentId, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the payment-methods Single, not the list it later emits.
         */
        @JvmStatic
        fun getPaymentMethodsLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getPaymentMethodsRequest(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Passes all three nullable strings to verifyIdentity unchanged; none of them is checked
         * here.
         */
        @JvmStatic
        fun resendActivateAndSignInRequest(accountDataSourceConnector: AccountDataSourceConnector, userName: String?, magicLinkCode: String?, credentialsType: String?, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.verifyIdentity(userName, magicLinkCode, credentialsType)
        }

        /**
         * Passes the delete reason to checkAccountStatus on accountRequest and returns that call's
         * HashMapResponse Single.
         */
        @JvmStatic
        fun deleteUserRequest(accountDataSourceConnector: AccountDataSourceConnector, deleteReason: String, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.checkAccountStatus(deleteReason)
        }

        /**
         * Reads the payment wallet through the PaymentRequest view of accountRequest.
         */
        @JvmStatic
        fun getPaymentWalletRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): Single<PaymentWallet> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.getPaymentWallet()
        }

        /**
         * Logs the Single for resendActivateAndSignIn with its three arguments.
         */
        @JvmStatic
        fun resendActivateAndSignInLogged(accountDataSourceConnector: AccountDataSourceConnector, userName: String?, magicLinkCode: String?, credentialsType: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = resendActivateAndSignInRequest(accountDataSourceConnector, userName, magicLinkCode, credentialsType, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Sends email identity info to updateEmail on accountRequest.
         */
        @JvmStatic
        fun verifyEmailIdentityRequest(accountDataSourceConnector: AccountDataSourceConnector, emailIdentityInfo: EmailIdentityInfo, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.updateEmail(emailIdentityInfo)
        }

        /**
         * Logs the Single from verifyEmailIdentityRequest.
         */
        @JvmStatic
        fun verifyEmailIdentityLogged(accountDataSourceConnector: AccountDataSourceConnector, emailIdentityInfo: EmailIdentityInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = verifyEmailIdentityRequest(accountDataSourceConnector, emailIdentityInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the Single from deleteUserRequest before it is subscribed.
         */
        @JvmStatic
        fun deleteUserLogged(accountDataSourceConnector: AccountDataSourceConnector, deleteReason: String, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = deleteUserRequest(accountDataSourceConnector, deleteReason, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the wallet Single for getPaymentWallet.
         */
        @JvmStatic
        fun getPaymentWalletLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getPaymentWalletRequest(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Passes the username to sendActivationCode and returns its response Single.
         */
        @JvmStatic
        fun resendVerificationRequest(accountDataSourceConnector: AccountDataSourceConnector, username: String, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.sendActivationCode(username)
        }

        /**
         * Last table of the chain. -14013 and -14002 map to empty_result, and every other code is
         * looked up by the middleware error helper with the prefix dcs_error_. Example: -14001
         * matches no earlier table and ends in that prefix lookup.
         */
        @JvmStatic
        fun getDcsErrorMessage(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint): String? {
            return when (mcDException.getErrorCode()) {
                -14013 -> McDMiddlewareError.getMessageString(R.string.empty_result)
                -14002 -> McDMiddlewareError.getMessageString(R.string.empty_result)
                else -> McDMiddlewareError.getLocalizedMessage(mcDException, "dcs_error_")
            }
        }

        /**
         * Logs the resend-verification Single.
         */
        @JvmStatic
        fun resendVerificationLogged(accountDataSourceConnector: AccountDataSourceConnector, username: String, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = resendVerificationRequest(accountDataSourceConnector, username, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Forwards the survey data, consumer identifier, consumer secret key and transaction URL
         * to submitVoiceSurvey unchanged.
         */
        @JvmStatic
        fun voiceSurveyTransactionRequest(accountDataSourceConnector: AccountDataSourceConnector, voiceSurveyTransactionInfo: VoiceSurveyTransactionInfo, consumerIdentifier: String, consumerSecretKey: String, transactionUrl: String, joinPoint: JoinPoint): Single<VoiceSurveyTransactionResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.submitVoiceSurvey(voiceSurveyTransactionInfo, consumerIdentifier, consumerSecretKey, transactionUrl)
        }

        /**
         * Fetches SSO state. ssoState is asserted non-null after the accountRequest check.
         */
        @JvmStatic
        fun fetchSSOStateRequest(accountDataSourceConnector: AccountDataSourceConnector, ssoState: SSOState?, joinPoint: JoinPoint): Single<SSOStateInfo> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.getSsoState(ssoState!!)
        }

        /**
         * Logs the SSO-state Single.
         */
        @JvmStatic
        fun fetchSSOStateLogged(accountDataSourceConnector: AccountDataSourceConnector, ssoState: SSOState?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = fetchSSOStateRequest(accountDataSourceConnector, ssoState, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the message from the policies table, the final step of the error chain.
         */
        @JvmStatic
        fun getDcsErrorMessageLogged(accountDataSourceConnector: AccountDataSourceConnector, mcDException: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getDcsErrorMessage(accountDataSourceConnector, mcDException, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the voice-survey Single. Its join point was built from an array of all four
         * arguments.
         */
        @JvmStatic
        fun voiceSurveyTransactionLogged(accountDataSourceConnector: AccountDataSourceConnector, voiceSurveyTransactionInfo: VoiceSurveyTransactionInfo, consumerIdentifier: String, consumerSecretKey: String, transactionUrl: String, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = voiceSurveyTransactionRequest(accountDataSourceConnector, voiceSurveyTransactionInfo, consumerIdentifier, consumerSecretKey, transactionUrl, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Returns the cached profile only when accountRequest exists and reports that the user is
         * logged in. It returns null when accountRequest is null, when isLoggedIn is false, or
         * when the cache itself holds null.
         */
        @JvmStatic
        fun getCachedCustomerProfileRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): CustomerProfile? {
            var customerProfile: CustomerProfile? = null
            // Comparing with true treats a null accountRequest the same as logged out.
            if (accountRequest?.isLoggedIn() == true) {

                // Reads accountRequest a second time and checks it for null again before asking
                // for the cached profile.
                accountRequest.let {
                    if (it != null) {
                        customerProfile = it.getCachedProfile()
                    }
                }

            }
            return customerProfile
        }

        /**
         * Clears the auth state on accountRequest. When accountRequest is null, the
         * NullPointerException from the assertion is caught and logged at debug level, so the call
         * does nothing further.
         */
        @JvmStatic
        fun clearAccountCache(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint) {
            try {
                // The catch also covers a NullPointerException thrown inside clearAuthState
                // itself, and such an exception is logged the same way.
                accountRequest!!.clearAuthState()
            } catch (e: NullPointerException) {
                McDLog.d(e)
            }
        }

        /**
         * Logs the cached profile or null, and getCachedCustomerProfile casts the result back to
         * CustomerProfile?.
         */
        @JvmStatic
        fun getCachedCustomerProfileLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getCachedCustomerProfileRequest(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Starts a password reset with the given info through accountRequest.
         */
        @JvmStatic
        fun initiatePasswordResetRequest(accountDataSourceConnector: AccountDataSourceConnector, initiateResetPasswordInfo: InitiateResetPasswordInfo, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.initiatePasswordReset(initiateResetPasswordInfo)
        }

        /**
         * Returns and logs null because clearAccountCache has no result.
         */
        @JvmStatic
        fun clearAccountCacheLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            clearAccountCache(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, null)
            return null
        }

        /**
         * Logs the Single for initiatePasswordReset.
         */
        @JvmStatic
        fun initiatePasswordResetLogged(accountDataSourceConnector: AccountDataSourceConnector, initiateResetPasswordInfo: InitiateResetPasswordInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = initiatePasswordResetRequest(accountDataSourceConnector, initiateResetPasswordInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Returns the language from the configuration manager; getCurrentLocale reports it as the
         * locale.
         */
        @JvmStatic
        fun getConfigurationValue(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): String? {
            return ConfigurationManager.getLanguage()
        }

        /**
         * Asks accountRequest to reset its auth token info. With no accountRequest, the caller
         * gets a failed Single.
         */
        @JvmStatic
        fun resetAuthTokenInfoRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): Single<Boolean> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.resetAuthTokenInfo()
        }

        /**
         * Logs the language string, or null, that the configuration manager returned.
         */
        @JvmStatic
        fun getConfigurationValueLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getConfigurationValue(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Returns the Boolean Single from isPaymentEnabled on the PaymentRequest view of
         * accountRequest.
         */
        @JvmStatic
        fun invalidatePaymentCacheRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): Single<Boolean> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.isPaymentEnabled()
        }

        /**
         * Logs the token-reset Single.
         */
        @JvmStatic
        fun resetAuthTokenInfoLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = resetAuthTokenInfoRequest(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the Single from invalidatePaymentCacheRequest.
         */
        @JvmStatic
        fun invalidatePaymentCacheLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = invalidatePaymentCacheRequest(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Sends the new password data to resetPassword on accountRequest.
         */
        @JvmStatic
        fun resetPasswordRequest(accountDataSourceConnector: AccountDataSourceConnector, resetPasswordInfo: ResetPasswordInfo, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.resetPassword(resetPasswordInfo)
        }

        /**
         * Sends activation info to activateAccount on accountRequest.
         */
        @JvmStatic
        fun activateAccountRequest(accountDataSourceConnector: AccountDataSourceConnector, accountActivationInfo: AccountActivationInfo, joinPoint: JoinPoint): Single<HashMapResponse> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.activateAccount(accountActivationInfo)
        }

        /**
         * Reads the email verification setting from the account configuration. It returns false
         * only when one of the two caught errors occurs.
         */
        @JvmStatic
        fun isEmailVerificationEnabledRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): Boolean {
            try {
                // The two non-null assertions throw NullPointerException when there is no instance
                // or no configuration. That exception is not caught here and reaches the caller.
                return AccountManager.getInstance()!!.getAccountConfiguration()!!.getEmailVerification()
            } catch (e: ExceptionInInitializerError) {
                McDLog.e(e)
            } catch (e: IllegalAccessError) {
                McDLog.e(e)
            }
            // Reached only after one of the caught errors has been logged.
            return false
        }

        /**
         * Logs the reset-password Single.
         */
        @JvmStatic
        fun resetPasswordLogged(accountDataSourceConnector: AccountDataSourceConnector, resetPasswordInfo: ResetPasswordInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = resetPasswordRequest(accountDataSourceConnector, resetPasswordInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the activate-account Single.
         */
        @JvmStatic
        fun activateAccountLogged(accountDataSourceConnector: AccountDataSourceConnector, accountActivationInfo: AccountActivationInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = activateAccountRequest(accountDataSourceConnector, accountActivationInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Blocks the calling thread until the profile arrives. Any exception from the chain is
         * logged under a fixed tag, recorded in performance analytics, and turned into a null
         * result.
         */
        @JvmStatic
        fun getCustomerProfileBlocking(accountDataSourceConnector: AccountDataSourceConnector, filters: Array<String>?, joinPoint: JoinPoint): CustomerProfile? {
            return try {
                // Calls the public getCustomerProfile, so this path records a second telemetry
                // entry for the inner call and also applies the loyalty-subscription cleanup.
                accountDataSourceConnector.getCustomerProfile(filters).blockingGet()
            } catch (e: Exception) {
                // localizedMessage may be null and is passed to the logger as it is.
                McDLog.logException("AccountDataSourceConn", e.localizedMessage, e)
                PerfAnalyticsInteractor.getInstance().recordException(e, null)
                null
            }
        }

        /**
         * Boxes the Boolean with Conversions.booleanObject for the Any return;
         * isEmailVerificationEnabled unboxes it.
         */
        @JvmStatic
        fun isEmailVerificationEnabledLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = Conversions.booleanObject(isEmailVerificationEnabledRequest(accountDataSourceConnector, proceedingJoinPoint))
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the profile, or the null returned on failure.
         */
        @JvmStatic
        fun getCustomerProfileBlockingLogged(accountDataSourceConnector: AccountDataSourceConnector, filters: Array<String>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getCustomerProfileBlocking(accountDataSourceConnector, filters, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Passes the device token to isEmailAvailable on accountRequest and returns that Single. A
         * NullPointerException thrown while the Single is being built is recorded and turned into
         * a failed Single.
         */
        @JvmStatic
        fun saveDeviceTokenRequest(accountDataSourceConnector: AccountDataSourceConnector, deviceToken: String, joinPoint: JoinPoint): Single<Boolean> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            // Only exceptions thrown synchronously are caught here; errors after subscription
            // reach the subscriber through onError as usual.
            return try {
                request.isEmailAvailable(deviceToken)
            } catch (e: NullPointerException) {
                PerfAnalyticsInteractor.getInstance().recordException(e, null)
                Single.error(e)
            }
        }

        /**
         * Fetches the profile with the force-fetch flag and maps each emitted profile through
         * cleanCustomerProfileWithFlag, which may start a background profile update.
         */
        @JvmStatic
        fun getCustomerProfileWithFlagRequest(accountDataSourceConnector: AccountDataSourceConnector, filters: Array<String>?, isForceFetchRequire: Boolean, joinPoint: JoinPoint): Single<CustomerProfile> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.fetchCustomerProfile(filters, isForceFetchRequire).map { customerProfile -> cleanCustomerProfileWithFlag(customerProfile) }
        }

        /**
         * Asks favoriteRequest whether a product id is a favorite.
         */
        @JvmStatic
        fun isFavoritedProductRequest(accountDataSourceConnector: AccountDataSourceConnector, productId: Long, joinPoint: JoinPoint): Single<Boolean> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.isFavoritedProduct(productId)
        }

        /**
         * Logs the Single for saveDeviceToken.
         */
        @JvmStatic
        fun saveDeviceTokenLogged(accountDataSourceConnector: AccountDataSourceConnector, deviceToken: String, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = saveDeviceTokenRequest(accountDataSourceConnector, deviceToken, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the force-fetch profile Single.
         */
        @JvmStatic
        fun getCustomerProfileWithFlagLogged(accountDataSourceConnector: AccountDataSourceConnector, filters: Array<String>?, isForceFetchRequire: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getCustomerProfileWithFlagRequest(accountDataSourceConnector, filters, isForceFetchRequire, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the favorited-product Single.
         */
        @JvmStatic
        fun isFavoritedProductLogged(accountDataSourceConnector: AccountDataSourceConnector, productId: Long, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = isFavoritedProductRequest(accountDataSourceConnector, productId, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Completes an activation sign-in and returns the TokenInfo Single from activateSignIn.
         */
        @JvmStatic
        fun activateSignInRequest(accountDataSourceConnector: AccountDataSourceConnector, activateSignInInfo: ActivateSignInInfo, joinPoint: JoinPoint): Single<TokenInfo> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.activateSignIn(activateSignInInfo)
        }

        /**
         * Logs the activate-sign-in Single.
         */
        @JvmStatic
        fun activateSignInLogged(accountDataSourceConnector: AccountDataSourceConnector, activateSignInInfo: ActivateSignInInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = activateSignInRequest(accountDataSourceConnector, activateSignInInfo, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Fetches the profile with filters and maps it through cleanCustomerProfile. The map runs
         * on emission, so the cleanup and any update it triggers happen only after the profile
         * arrives.
         */
        @JvmStatic
        fun getCustomerProfileMappedRequest(accountDataSourceConnector: AccountDataSourceConnector, filters: Array<String>?, joinPoint: JoinPoint): Single<CustomerProfile> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.fetchProfile(filters).map { customerProfile -> cleanCustomerProfile(customerProfile) }
        }

        /**
         * Sends the card security parameters to authenticate3ds. A null parameter throws at call
         * time once accountRequest exists.
         */
        @JvmStatic
        fun sendChallengeRequest(accountDataSourceConnector: AccountDataSourceConnector, threeDsInfoV2: ThreeDsInfoV2?, joinPoint: JoinPoint): Single<CardResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.authenticate3ds(threeDsInfoV2!!)
        }

        /**
         * Logs the mapped profile Single for getCustomerProfile(filters).
         */
        @JvmStatic
        fun getCustomerProfileMappedLogged(accountDataSourceConnector: AccountDataSourceConnector, filters: Array<String>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getCustomerProfileMappedRequest(accountDataSourceConnector, filters, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Asks favoriteRequest whether a restaurant id is a favorite.
         */
        @JvmStatic
        fun isFavoritedRestaurantRequest(accountDataSourceConnector: AccountDataSourceConnector, restaurantId: Long, joinPoint: JoinPoint): Single<Boolean> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.isFavoritedRestaurant(restaurantId)
        }

        /**
         * Logs the Single for sendChallengeRequest.
         */
        @JvmStatic
        fun sendChallengeLogged(accountDataSourceConnector: AccountDataSourceConnector, threeDsInfoV2: ThreeDsInfoV2?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = sendChallengeRequest(accountDataSourceConnector, threeDsInfoV2, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the favorited-restaurant Single.
         */
        @JvmStatic
        fun isFavoritedRestaurantLogged(accountDataSourceConnector: AccountDataSourceConnector, restaurantId: Long, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = isFavoritedRestaurantRequest(accountDataSourceConnector, restaurantId, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Adds a cart product favorite. nickName is non-null in this overload, unlike the
         * cart-item and restaurant overloads.
         */
        @JvmStatic
        fun addFavoriteCartProductRequest(accountDataSourceConnector: AccountDataSourceConnector, cartProduct: CartProduct, nickName: String, joinPoint: JoinPoint): Single<String> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.addFavorite(cartProduct, nickName)
        }

        /**
         * Logs the Single of the String that addFavorite returns for a cart product.
         */
        @JvmStatic
        fun addFavoriteCartProductLogged(accountDataSourceConnector: AccountDataSourceConnector, cartProduct: CartProduct, nickName: String, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = addFavoriteCartProductRequest(accountDataSourceConnector, cartProduct, nickName, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Adds a cart item favorite; a null nickName is passed on unchanged.
         */
        @JvmStatic
        fun addFavoriteCartItemRequest(accountDataSourceConnector: AccountDataSourceConnector, cartItem: CartItem, nickName: String?, joinPoint: JoinPoint): Single<String> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.addFavorite(cartItem, nickName)
        }

        /**
         * Logs the cart-item favorite Single.
         */
        @JvmStatic
        fun addFavoriteCartItemLogged(accountDataSourceConnector: AccountDataSourceConnector, cartItem: CartItem, nickName: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = addFavoriteCartItemRequest(accountDataSourceConnector, cartItem, nickName, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Adds a restaurant favorite; a null nickName is passed on unchanged.
         */
        @JvmStatic
        fun addFavoriteRestaurantRequest(accountDataSourceConnector: AccountDataSourceConnector, restaurant: Restaurant, nickName: String?, joinPoint: JoinPoint): Single<String> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.addFavorite(restaurant, nickName)
        }

        /**
         * Logs the restaurant favorite Single.
         */
        @JvmStatic
        fun addFavoriteRestaurantLogged(accountDataSourceConnector: AccountDataSourceConnector, restaurant: Restaurant, nickName: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = addFavoriteRestaurantRequest(accountDataSourceConnector, restaurant, nickName, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Returns the user id from accountRequest, or null when accountRequest is null.
         * getDeviceToken returns this value.
         */
        @JvmStatic
        fun getDeviceTokenRequest(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint): String? {
            return accountRequest?.getUserId()
        }

        /**
         * Asks accountRequest whether the policy of the given type has expired.
         */
        @JvmStatic
        fun isPolicyExpiredRequest(accountDataSourceConnector: AccountDataSourceConnector, type: String, joinPoint: JoinPoint): Single<Boolean> {
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.isPolicyExpired(type)
        }

        /**
         * Logs the id string, or null, from getDeviceTokenRequest.
         */
        @JvmStatic
        fun getDeviceTokenLogged(accountDataSourceConnector: AccountDataSourceConnector, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = getDeviceTokenRequest(accountDataSourceConnector, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the policy-expiry Single.
         */
        @JvmStatic
        fun isPolicyExpiredLogged(accountDataSourceConnector: AccountDataSourceConnector, type: String, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = isPolicyExpiredRequest(accountDataSourceConnector, type, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * summary, limit and offset may each be null and are passed on to getFavoriteCartItems
         * unchanged.
         */
        @JvmStatic
        fun getFavoriteCartItemsRequest(accountDataSourceConnector: AccountDataSourceConnector, summary: Boolean?, limit: Int?, offset: Int?, joinPoint: JoinPoint): Single<List<FavoriteCartItem>> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.getFavoriteCartItems(summary, limit, offset)
        }

        /**
         * Runs as the map function for getCustomerProfile(filters) and records the cleanup under
         * the Lambda0 descriptor. The cast to a non-null CustomerProfile holds because map only
         * passes non-null values.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun cleanCustomerProfile(customerProfile: CustomerProfile): CustomerProfile {
            val point = Factory.makeJP(getCustomerProfileLambda0Point, null, null, customerProfile)
            return cleanCustomerProfileLogged(customerProfile, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CustomerProfile
        }

        /**
         * Logs the Single for sendRedirectRequest.
         */
        @JvmStatic
        fun sendRedirectLogged(accountDataSourceConnector: AccountDataSourceConnector, threeDsInfoV2: ThreeDsInfoV2?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = sendRedirectRequest(accountDataSourceConnector, threeDsInfoV2, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Removes loyalty subscriptions from the profile in place and returns the same object. If
         * the count of subscriptions fell, it pushes the trimmed profile to the server in the
         * background. Example: three subscriptions with one loyalty entry leave two, and 2 < 3
         * triggers the update. With no loyalty entries the size is unchanged and no call is made.
         */
        @JvmStatic
        fun removeLoyaltySubscriptionsFromProfile(customerProfile: CustomerProfile?, joinPoint: JoinPoint): CustomerProfile? {
            // A null profile or a null subscription list skips all work, and the input is returned
            // as given.
            if (customerProfile != null && customerProfile.getSubscriptions() != null) {

                // The count is taken before removal, because the comparison after removal is the
                // only sign that something changed.
                val size = customerProfile.getSubscriptions()!!.size
                SubscriptionHelper.removeLoyaltySubscriptions(customerProfile)
                if (customerProfile.getSubscriptions()!!.size < size) {
                    // Fire and forget: success is ignored, an error is only logged, and the
                    // returned Disposable is not kept. The caller does not wait for the update and
                    // cannot cancel it.
                    accountRequest!!.updateCustomerProfile(customerProfile, false).subscribe({ _ -> }, { e -> McDLog.e(e) })
                }
            }

            // Returns the same, now-trimmed instance, not a copy.
            return customerProfile
        }

        /**
         * Logs the favorite cart items Single.
         */
        @JvmStatic
        fun getFavoriteCartItemsLogged(accountDataSourceConnector: AccountDataSourceConnector, summary: Boolean?, limit: Int?, offset: Int?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getFavoriteCartItemsRequest(accountDataSourceConnector, summary, limit, offset, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Sends the card security parameters to validate3ds; a null parameter throws at call time.
         */
        @JvmStatic
        fun sendRedirectRequest(accountDataSourceConnector: AccountDataSourceConnector, threeDsInfoV2: ThreeDsInfoV2?, joinPoint: JoinPoint): Single<CardResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.validate3ds(threeDsInfoV2!!)
        }

        /**
         * Sends the card security parameters to finalize3ds; a null parameter throws at call time.
         */
        @JvmStatic
        fun sendIdentifyRequest(accountDataSourceConnector: AccountDataSourceConnector, threeDsInfoV2: ThreeDsInfoV2?, joinPoint: JoinPoint): Single<CardResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.finalize3ds(threeDsInfoV2!!)
        }

        /**
         * Logs the Single for sendIdentifyRequest.
         */
        @JvmStatic
        fun sendIdentifyLogged(accountDataSourceConnector: AccountDataSourceConnector, threeDsInfoV2: ThreeDsInfoV2?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = sendIdentifyRequest(accountDataSourceConnector, threeDsInfoV2, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Asserts favoriteRequest non-null instead of returning a failed Single. When it is null,
         * getFavoriteProduct throws NullPointerException at call time.
         */
        @JvmStatic
        fun getFavoriteProductRequest(accountDataSourceConnector: AccountDataSourceConnector, productId: Long, joinPoint: JoinPoint): Single<FavoriteProduct> {
            return favoriteRequest!!.getFavoriteProduct(productId)
        }

        /**
         * Logs the cleaned profile that removeLoyaltySubscriptionsFromProfile returns.
         */
        @JvmStatic
        fun cleanCustomerProfileLogged(customerProfile: CustomerProfile?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = removeLoyaltySubscriptionsFromProfile(customerProfile, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Runs as the map function for the force-fetch profile read and records the cleanup under
         * the Lambda1 descriptor.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun cleanCustomerProfileWithFlag(customerProfile: CustomerProfile): CustomerProfile {
            val point = Factory.makeJP(getCustomerProfileLambda1Point, null, null, customerProfile)
            return cleanCustomerProfileWithFlagLogged(customerProfile, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CustomerProfile
        }

        /**
         * Logs the favorite product Single.
         */
        @JvmStatic
        fun getFavoriteProductLogged(accountDataSourceConnector: AccountDataSourceConnector, productId: Long, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getFavoriteProductRequest(accountDataSourceConnector, productId, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Performs the same steps as removeLoyaltySubscriptionsFromProfile. It reaches the server
         * only through the background update, and only when the subscription count drops.
         */
        @JvmStatic
        fun removeLoyaltySubscriptionsFromProfileAndRefresh(customerProfile: CustomerProfile?, joinPoint: JoinPoint): CustomerProfile? {

            if (customerProfile != null && customerProfile.getSubscriptions() != null) {
                val size = customerProfile.getSubscriptions()!!.size
                SubscriptionHelper.removeLoyaltySubscriptions(customerProfile)
                if (customerProfile.getSubscriptions()!!.size < size) {
                    // The update's result is ignored and errors are only logged, so the returned
                    // profile does not reflect any server-side change.
                    accountRequest!!.updateCustomerProfile(customerProfile, false).subscribe({ _ -> }, { e -> McDLog.e(e) })
                }
            }

            return customerProfile
        }

        /**
         * Sends the update with the given policy flag and returns the raw HashMapResponse without
         * re-reading the profile, unlike updateProfileWithFlagRequest.
         */
        @JvmStatic
        fun updateCustomerProfileWithFlagRequest(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile?, filters: Array<String>?, shouldSendTnCPolicy: Boolean, joinPoint: JoinPoint): Single<HashMapResponse> {
            SubscriptionHelper.removeLoyaltySubscriptions(customerProfile)
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.updateCustomerProfile(customerProfile!!, shouldSendTnCPolicy)
        }

        /**
         * Logs the profile returned by removeLoyaltySubscriptionsFromProfileAndRefresh.
         */
        @JvmStatic
        fun cleanCustomerProfileWithFlagLogged(customerProfile: CustomerProfile?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val _result = removeLoyaltySubscriptionsFromProfileAndRefresh(customerProfile, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Logs the raw update Single for the flag overload of updateCustomerProfile.
         */
        @JvmStatic
        fun updateCustomerProfileWithFlagLogged(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile?, filters: Array<String>?, shouldSendTnCPolicy: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updateCustomerProfileWithFlagRequest(accountDataSourceConnector, customerProfile, filters, shouldSendTnCPolicy, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Starts the redirect variant of the account-add flow through addKlarnaRedirect on the
         * PaymentRequest view.
         */
        @JvmStatic
        fun addKlarnaAccountRedirectRequest(accountDataSourceConnector: AccountDataSourceConnector, addKlarnaAccountRedirect: AddKlarnaAccountRedirect, joinPoint: JoinPoint): Single<KlarnaRedirectResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.addKlarnaRedirect(addKlarnaAccountRedirect)
        }

        /**
         * Logs the redirect Single for addKlarnaAccountRedirect.
         */
        @JvmStatic
        fun addKlarnaAccountRedirectLogged(accountDataSourceConnector: AccountDataSourceConnector, addKlarnaAccountRedirect: AddKlarnaAccountRedirect, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = addKlarnaAccountRedirectRequest(accountDataSourceConnector, addKlarnaAccountRedirect, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * typeList, summary, limit and offset are each nullable and passed on to getFavorites
         * unchanged.
         */
        @JvmStatic
        fun getFavoritesRequest(accountDataSourceConnector: AccountDataSourceConnector, typeList: Array<String>?, summary: Boolean?, limit: Int?, offset: Int?, joinPoint: JoinPoint): Single<Favorite> {
            val request = favoriteRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.getFavorites(typeList, summary, limit, offset)
        }

        /**
         * Logs the favorites Single.
         */
        @JvmStatic
        fun getFavoritesLogged(accountDataSourceConnector: AccountDataSourceConnector, typeList: Array<String>?, summary: Boolean?, limit: Int?, offset: Int?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = getFavoritesRequest(accountDataSourceConnector, typeList, summary, limit, offset, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }

        /**
         * Runs as the flatMap function in updateProfileRequest and records the re-fetch under the
         * Lambda2 descriptor.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun fetchProfileAfterUpdate(filters: Array<String>?, hashMapResponse: HashMapResponse?): SingleSource<CustomerProfile> {
            val point = Factory.makeJP(updateProfileLambda2Point, null, null, filters, hashMapResponse)
            return fetchProfileAfterUpdateLogged(filters, hashMapResponse, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as SingleSource<CustomerProfile>
        }

        /**
         * Sends the update with the policy flag fixed to false. It returns the raw response with
         * no re-fetch and no subscription-flag step, unlike updateProfileRequest.
         */
        @JvmStatic
        fun updateCustomerProfileRequest(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile?, filters: Array<String>?, joinPoint: JoinPoint): Single<HashMapResponse> {
            SubscriptionHelper.removeLoyaltySubscriptions(customerProfile)
            val request = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return request.updateCustomerProfile(customerProfile!!, false)
        }

        /**
         * Sends account details to addKlarnaAccount on the PaymentRequest view.
         */
        @JvmStatic
        fun addKlarnaAccountRequest(accountDataSourceConnector: AccountDataSourceConnector, klarnaAccountDetails: KlarnaAccountDetails, joinPoint: JoinPoint): Single<KlarnaAccountResult> {
            val paymentRequest: PaymentRequest = accountRequest ?: return Single.error(McDMiddlewareError.getRequestFailedException())
            return paymentRequest.addKlarnaAccount(klarnaAccountDetails)
        }

        /**
         * Same re-read as the flag variant: the update response is ignored and accountRequest is
         * asserted non-null.
         */
        @JvmStatic
        fun fetchProfileAfterUpdateRequest(filters: Array<String>?, hashMapResponse: HashMapResponse?, joinPoint: JoinPoint): SingleSource<CustomerProfile> {
            return accountRequest!!.fetchProfile(filters)
        }

        /**
         * Logs the raw update Single for the two-argument updateCustomerProfile.
         */
        @JvmStatic
        fun updateCustomerProfileLogged(accountDataSourceConnector: AccountDataSourceConnector, customerProfile: CustomerProfile?, filters: Array<String>?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val _result = updateCustomerProfileRequest(accountDataSourceConnector, customerProfile, filters, proceedingJoinPoint)
            McDTelemetryManager.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0, 0, _result)
            return _result
        }
    }

    /**
     * Each public method follows the same steps: build a join point from its descriptor with this
     * as both this and target, call the companion Logged method, and cast its Any result back.
     */
    fun updateDefaultPaymentMethod(defaultPaymentInfo: DefaultPaymentInfo): Single<Boolean> {
        val point = Factory.makeJP(updateDefaultPaymentMethodPoint, this, this, defaultPaymentInfo)
        return updateDefaultPaymentMethodLogged(this, defaultPaymentInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * Join point carries the single redirect-details argument.
     */
    fun addPayPalAccountRedirect(addPayPalAccountRedirectV2: AddPayPalAccountRedirectV2): Single<AccountRedirectResult> {
        val point = Factory.makeJP(addPayPalAccountRedirectPoint, this, this, addPayPalAccountRedirectV2)
        return addPayPalAccountRedirectLogged(this, addPayPalAccountRedirectV2, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<AccountRedirectResult>
    }

    /**
     * The cast back to Single<T> is unchecked. The caller's T is trusted to match what
     * favoriteRequest.getItem emits.
     */
    fun <T : FavoriteItem> getItem(favorite: T): Single<T> {
        val point = Factory.makeJP(getItemPoint, this, this, favorite)
        return getItemLogged(this, favorite, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<T>
    }

    /**
     * With three arguments, the values are packed into an array for makeJP; calls with one or two
     * arguments pass them directly.
     */
    fun updateDeviceToken(deviceToken: String, customerDevices: List<CustomerDevice>?, customerProfile: CustomerProfile?): Single<Boolean> {
        val point = Factory.makeJP(updateDeviceTokenPoint, this, this, arrayOf<Any?>(deviceToken, customerDevices, customerProfile))
        return updateDeviceTokenLogged(this, deviceToken, customerDevices, customerProfile, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * Records the card-details argument on the join point.
     */
    fun addPaymentCard(cardDetails: CardV2Details): Single<CardResult> {
        val point = Factory.makeJP(addPaymentCardPoint, this, this, cardDetails)
        return addPaymentCardLogged(this, cardDetails, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CardResult>
    }

    /**
     * Location events go through the same logged path as the others.
     */
    fun locationEvent(locationEventInfo: LocationEventInfo): Single<HashMapResponse> {
        val point = Factory.makeJP(locationEventPoint, this, this, locationEventInfo)
        return locationEventLogged(this, locationEventInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Runs getErrorMessageByCode, which reads the exception's generic error code and maps it
     * through rangeOfErrorCode. The result may be null.
     */
    fun getLAMVLocalizedMessage(exception: McDException): String? {
        val point = Factory.makeJP(getLAMVLocalizedMessagePoint, this, this, exception)
        return getErrorMessageByCodeLogged(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * A null resetEmailInfo is accepted here but throws in the worker.
     */
    fun updateEmailAddress(resetEmailInfo: ResetEmailInfo?): Single<HashMapResponse> {
        val point = Factory.makeJP(updateEmailAddressPoint, this, this, resetEmailInfo)
        return updateEmailAddressLogged(this, resetEmailInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Join point carries the redirect details for the Venmo-style redirect.
     */
    fun addVenmoAccountRedirect(addVenmoAccountRedirectV2: AddVenmoAccountRedirectV2): Single<AccountRedirectResult> {
        val point = Factory.makeJP(addVenmoAccountRedirectPoint, this, this, addVenmoAccountRedirectV2)
        return addVenmoAccountRedirectLogged(this, addVenmoAccountRedirectV2, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<AccountRedirectResult>
    }

    /**
     * Join point carries no arguments because logout takes none.
     */
    fun logOutUser(): Single<Boolean> {
        val point = Factory.makeJP(logOutUserPoint, this, this)
        return logOutUserLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * A null changePasswordInfo is accepted here but throws in the worker.
     */
    fun updatePassword(changePasswordInfo: ChangePasswordInfo?): Single<HashMapResponse> {
        val point = Factory.makeJP(updatePasswordPoint, this, this, changePasswordInfo)
        return updatePasswordLogged(this, changePasswordInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * A null parameters value is accepted here but throws in the worker.
     */
    fun login(parameters: LoginInfo?): Single<TokenInfo> {
        val point = Factory.makeJP(loginPoint, this, this, parameters)
        return loginLogged(this, parameters, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<TokenInfo>
    }

    /**
     * Boxes the int code for the join point. The result comes from the -14024..-14016 table or
     * from the tables after it.
     */
    fun getMessageForRemainingSDKErrorCodes(errorCode: Int, exception: McDException): String? {
        val point = Factory.makeJP(getMessageForRemainingSdkCodesPoint, this, this, Conversions.intObject(errorCode), exception)
        return getSdkErrorMessageLogged(this, errorCode, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Boxes the flag with Conversions.booleanObject and packs the three arguments into an array
     * for the join point.
     */
    fun updateProfile(customerProfile: CustomerProfile?, filters: Array<String>?, shouldSendTnCPolicy: Boolean): Single<CustomerProfile> {
        val point = Factory.makeJP(updateProfileWithFlagPoint, this, this, arrayOf<Any?>(customerProfile, filters, Conversions.booleanObject(shouldSendTnCPolicy)))
        return updateProfileWithFlagLogged(this, customerProfile, filters, shouldSendTnCPolicy, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CustomerProfile>
    }

    /**
     * Goes through a join point so the mapped code shows up in telemetry, then unboxes the logged
     * result.
     */
    fun rangeOfErrorCode(errorCode: Int): Int {
        val point = Factory.makeJP(rangeOfErrorCodePoint, this, this, Conversions.intObject(errorCode))
        return Conversions.intValue(rangeOfErrorCodeLogged(this, errorCode, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Join point carries the favorite id.
     */
    fun deleteFavorite(favoriteId: String): Single<HashMapResponse> {
        val point = Factory.makeJP(deleteFavoritePoint, this, this, favoriteId)
        return deleteFavoriteLogged(this, favoriteId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Entry to the payment table; unmatched codes continue to getPoliciesErrorMessage.
     */
    fun getPaymentErrorMessage(exception: McDException): String? {
        val point = Factory.makeJP(getPaymentErrorMessagePoint, this, this, exception)
        return getPaymentErrorMessageLogged(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * A null registrationInfo is accepted here but throws in the worker.
     */
    fun register(registrationInfo: RegistrationInfo?): Single<TokenInfo> {
        val point = Factory.makeJP(registerPoint, this, this, registrationInfo)
        return registerLogged(this, registrationInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<TokenInfo>
    }

    /**
     * A null storedPaymentId is passed all the way to the payment request.
     */
    fun deletePaymentMethod(storedPaymentId: String?): Single<Boolean> {
        val point = Factory.makeJP(deletePaymentMethodPoint, this, this, storedPaymentId)
        return deletePaymentMethodLogged(this, storedPaymentId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * Join point carries no arguments.
     */
    fun getPaymentMethods(): Single<List<PaymentCard>> {
        val point = Factory.makeJP(getPaymentMethodsPoint, this, this)
        return getPaymentMethodsLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<List<PaymentCard>>
    }

    /**
     * Uses the verifyDevice descriptor, while the worker calls verifyAccount.
     */
    fun verifyDevice(activationInfo: AccountActivationInfo): Single<HashMapResponse> {
        val point = Factory.makeJP(verifyDevicePoint, this, this, activationInfo)
        return verifyDeviceLogged(this, activationInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * All three strings may be null and go into the join point array as they are.
     */
    fun resendActivateAndSignIn(userName: String?, magicLinkCode: String?, credentialsType: String?): Single<HashMapResponse> {
        val point = Factory.makeJP(resendActivateAndSignInPoint, this, this, arrayOf<Any?>(userName, magicLinkCode, credentialsType))
        return resendActivateAndSignInLogged(this, userName, magicLinkCode, credentialsType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * The reason string reaches checkAccountStatus on accountRequest.
     */
    fun deleteUser(deleteReason: String): Single<HashMapResponse> {
        val point = Factory.makeJP(deleteUserPoint, this, this, deleteReason)
        return deleteUserLogged(this, deleteReason, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Join point carries no arguments.
     */
    fun getPaymentWallet(): Single<PaymentWallet> {
        val point = Factory.makeJP(getPaymentWalletPoint, this, this)
        return getPaymentWalletLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<PaymentWallet>
    }

    /**
     * The worker sends the info to updateEmail on accountRequest.
     */
    fun verifyEmailIdentity(emailIdentityInfo: EmailIdentityInfo): Single<HashMapResponse> {
        val point = Factory.makeJP(verifyEmailIdentityPoint, this, this, emailIdentityInfo)
        return verifyEmailIdentityLogged(this, emailIdentityInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * The worker sends the username to sendActivationCode.
     */
    fun resendVerification(username: String): Single<HashMapResponse> {
        val point = Factory.makeJP(resendVerificationPoint, this, this, username)
        return resendVerificationLogged(this, username, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * A null ssoStateRequest is accepted here but throws in the worker.
     */
    fun fetchSSOState(ssoStateRequest: SSOState?): Single<SSOStateInfo> {
        val point = Factory.makeJP(fetchSSOStatePoint, this, this, ssoStateRequest)
        return fetchSSOStateLogged(this, ssoStateRequest, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<SSOStateInfo>
    }

    /**
     * Entry to the last table of the chain, which ends in the prefix lookup.
     */
    fun getPoliciesErrorMessage(exception: McDException): String? {
        val point = Factory.makeJP(getPoliciesErrorMessagePoint, this, this, exception)
        return getDcsErrorMessageLogged(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * The secret key is stored in the join point's argument array together with the other three
     * values.
     */
    fun voiceSurveyTransaction(voiceSurveyTransactionInfo: VoiceSurveyTransactionInfo, consumerIdentifier: String, consumerSecretKey: String, transactionUrl: String): Single<VoiceSurveyTransactionResponse> {
        val point = Factory.makeJP(voiceSurveyTransactionPoint, this, this, arrayOf<Any?>(voiceSurveyTransactionInfo, consumerIdentifier, consumerSecretKey, transactionUrl))
        return voiceSurveyTransactionLogged(this, voiceSurveyTransactionInfo, consumerIdentifier, consumerSecretKey, transactionUrl, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<VoiceSurveyTransactionResponse>
    }

    /**
     * Clears the auth state through clearAccountCache; does nothing further when accountRequest is
     * null.
     */
    fun resetAuthInfo() {
        val point = Factory.makeJP(resetAuthInfoPoint, this, this)
        clearAccountCacheLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns null unless the user is logged in and a cached profile exists.
     */
    override fun getCachedCustomerProfile(): CustomerProfile? {
        val point = Factory.makeJP(getCachedCustomerProfilePoint, this, this)
        return getCachedCustomerProfileLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CustomerProfile?
    }

    /**
     * Join point carries the reset-start info.
     */
    fun initiatePasswordReset(initiateResetPasswordInfo: InitiateResetPasswordInfo): Single<HashMapResponse> {
        val point = Factory.makeJP(initiatePasswordResetPoint, this, this, initiateResetPasswordInfo)
        return initiatePasswordResetLogged(this, initiateResetPasswordInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Uses the two-argument descriptor and runs the subscription-flag version of update-then-read.
     */
    override fun updateProfile(customerProfile: CustomerProfile, filters: Array<String>?): Single<CustomerProfile> {
        val point = Factory.makeJP(updateProfilePoint, this, this, customerProfile, filters)
        return updateProfileLogged(this, customerProfile, filters, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CustomerProfile>
    }

    /**
     * Returns the configured language, which may be null.
     */
    fun getCurrentLocale(): String? {
        val point = Factory.makeJP(getCurrentLocalePoint, this, this)
        return getConfigurationValueLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Join point carries no arguments.
     */
    fun resetAuthTokenInfo(): Single<Boolean> {
        val point = Factory.makeJP(resetAuthTokenInfoPoint, this, this)
        return resetAuthTokenInfoLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * The worker returns isPaymentEnabled from the payment request.
     */
    fun invalidatePaymentCache(): Single<Boolean> {
        val point = Factory.makeJP(invalidatePaymentCachePoint, this, this)
        return invalidatePaymentCacheLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * Mapped read: loyalty subscriptions are removed from the emitted profile, which may start a
     * background update.
     */
    fun getCustomerProfile(filters: Array<String>?): Single<CustomerProfile> {
        // The cast to Any? picks the single-argument makeJP overload, so the filters array is
        // recorded as one argument instead of being taken as the argument array itself.
        val point = Factory.makeJP(getCustomerProfilePoint, this, this, filters as Any?)
        return getCustomerProfileMappedLogged(this, filters, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CustomerProfile>
    }

    /**
     * Join point carries the reset-password info.
     */
    fun resetPassword(resetPasswordInfo: ResetPasswordInfo): Single<HashMapResponse> {
        val point = Factory.makeJP(resetPasswordPoint, this, this, resetPasswordInfo)
        return resetPasswordLogged(this, resetPasswordInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * The worker calls activateAccount, while verifyDevice calls verifyAccount with the same info
     * type.
     */
    fun activateAccount(activationInfo: AccountActivationInfo): Single<HashMapResponse> {
        val point = Factory.makeJP(activateAccountPoint, this, this, activationInfo)
        return activateAccountLogged(this, activationInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Boxes the force-fetch flag. The read goes through fetchCustomerProfile instead of
     * fetchProfile.
     */
    fun getCustomerProfile(filters: Array<String>?, isForceFetchRequire: Boolean): Single<CustomerProfile> {
        val point = Factory.makeJP(getCustomerProfileWithFlagPoint, this, this, filters, Conversions.booleanObject(isForceFetchRequire))
        return getCustomerProfileWithFlagLogged(this, filters, isForceFetchRequire, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CustomerProfile>
    }

    /**
     * Unboxes the logged Boolean. False is returned both when verification is off and when one of
     * the caught errors occurred.
     */
    fun isEmailVerificationEnabled(): Boolean {
        val point = Factory.makeJP(isEmailVerificationEnabledPoint, this, this)
        return Conversions.booleanValue(isEmailVerificationEnabledLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Starts the SDK error-code chain. The cast to non-null String throws if every table yields
     * null.
     */
    override fun getLocalizedMessage(mcDException: McDException): String {
        val point = Factory.makeJP(getLocalizedMessagePoint, this, this, mcDException)
        return getErrorMessageForSdkCodeLogged(this, mcDException, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

    /**
     * Blocks the calling thread and returns null on any failure, as getCustomerProfileBlocking
     * describes.
     */
    fun getCustomerProfileBlockingGet(filters: Array<String>?): CustomerProfile? {
        val point = Factory.makeJP(getCustomerProfileBlockingGetPoint, this, this, filters as Any?)
        return getCustomerProfileBlockingLogged(this, filters, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CustomerProfile?
    }

    /**
     * The worker passes the token to isEmailAvailable.
     */
    fun saveDeviceToken(deviceToken: String): Single<Boolean> {
        val point = Factory.makeJP(saveDeviceTokenPoint, this, this, deviceToken)
        return saveDeviceTokenLogged(this, deviceToken, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * Join point carries the sign-in activation info.
     */
    fun activateSignIn(activateSignInInfo: ActivateSignInInfo): Single<TokenInfo> {
        val point = Factory.makeJP(activateSignInPoint, this, this, activateSignInInfo)
        return activateSignInLogged(this, activateSignInInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<TokenInfo>
    }

    /**
     * Boxes the product id with Conversions.longObject for the join point.
     */
    fun isFavoritedProduct(productId: Long): Single<Boolean> {
        val point = Factory.makeJP(isFavoritedProductPoint, this, this, Conversions.longObject(productId))
        return isFavoritedProductLogged(this, productId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * The worker sends the parameters to authenticate3ds.
     */
    fun sendChallengeRequest(secureComponentParam: ThreeDsInfoV2?): Single<CardResult> {
        val point = Factory.makeJP(sendChallengeRequestPoint, this, this, secureComponentParam)
        return sendChallengeLogged(this, secureComponentParam, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CardResult>
    }

    /**
     * Uses the CartProduct descriptor, one of the separate addFavorite descriptors.
     */
    fun addFavorite(cartProduct: CartProduct, nickName: String): Single<String> {
        val point = Factory.makeJP(addFavoriteCartProductPoint, this, this, cartProduct, nickName)
        return addFavoriteCartProductLogged(this, cartProduct, nickName, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<String>
    }

    /**
     * Boxes the restaurant id for the join point.
     */
    fun isFavoritedRestaurant(restaurantId: Long): Single<Boolean> {
        val point = Factory.makeJP(isFavoritedRestaurantPoint, this, this, Conversions.longObject(restaurantId))
        return isFavoritedRestaurantLogged(this, restaurantId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * Uses the Restaurant descriptor; nickName may be null.
     */
    fun addFavorite(restaurant: Restaurant, nickName: String?): Single<String> {
        val point = Factory.makeJP(addFavoriteRestaurantPoint, this, this, restaurant, nickName)
        return addFavoriteRestaurantLogged(this, restaurant, nickName, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<String>
    }

    /**
     * Uses the CartItem descriptor; nickName may be null.
     */
    fun addFavorite(cartItem: CartItem, nickName: String?): Single<String> {
        val point = Factory.makeJP(addFavoriteCartItemPoint, this, this, cartItem, nickName)
        return addFavoriteCartItemLogged(this, cartItem, nickName, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<String>
    }

    /**
     * Returns the user id from accountRequest, or null when there is none.
     */
    fun getDeviceToken(): String? {
        val point = Factory.makeJP(getDeviceTokenPoint, this, this)
        return getDeviceTokenLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * The worker sends the parameters to finalize3ds.
     */
    fun sendIdentifyRequest(secureComponentParam: ThreeDsInfoV2?): Single<CardResult> {
        val point = Factory.makeJP(sendIdentifyRequestPoint, this, this, secureComponentParam)
        return sendIdentifyLogged(this, secureComponentParam, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CardResult>
    }

    /**
     * Join point carries the policy type string.
     */
    fun isPolicyExpired(type: String): Single<Boolean> {
        val point = Factory.makeJP(isPolicyExpiredPoint, this, this, type)
        return isPolicyExpiredLogged(this, type, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>
    }

    /**
     * Packs the three nullable paging arguments into an array for the join point.
     */
    fun getFavoriteCartItems(summary: Boolean?, limit: Int?, offset: Int?): Single<List<FavoriteCartItem>> {
        val point = Factory.makeJP(getFavoriteCartItemsPoint, this, this, arrayOf<Any?>(summary, limit, offset))
        return getFavoriteCartItemsLogged(this, summary, limit, offset, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<List<FavoriteCartItem>>
    }

    /**
     * The worker sends the parameters to validate3ds.
     */
    fun sendRedirectRequest(secureComponentParam: ThreeDsInfoV2?): Single<CardResult> {
        val point = Factory.makeJP(sendRedirectRequestPoint, this, this, secureComponentParam)
        return sendRedirectLogged(this, secureComponentParam, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CardResult>
    }

    /**
     * Boxes the product id. The worker throws at call time when favoriteRequest is null.
     */
    fun getFavoriteProduct(productId: Long): Single<FavoriteProduct> {
        val point = Factory.makeJP(getFavoriteProductPoint, this, this, Conversions.longObject(productId))
        return getFavoriteProductLogged(this, productId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<FavoriteProduct>
    }

    /**
     * Two-argument overload: policy flag false, raw response, no re-fetch.
     */
    fun updateCustomerProfile(customerProfile: CustomerProfile?, filters: Array<String>?): Single<HashMapResponse> {
        val point = Factory.makeJP(updateCustomerProfilePoint, this, this, customerProfile, filters)
        return updateCustomerProfileLogged(this, customerProfile, filters, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Join point carries the account details.
     */
    fun addKlarnaAccount(klarnaAccountDetails: KlarnaAccountDetails): Single<KlarnaAccountResult> {
        val point = Factory.makeJP(addKlarnaAccountPoint, this, this, klarnaAccountDetails)
        return addKlarnaAccountLogged(this, klarnaAccountDetails, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<KlarnaAccountResult>
    }

    /**
     * Flag overload: boxes shouldSendTnCPolicy and returns the raw update response without
     * re-reading the profile.
     */
    fun updateCustomerProfile(customerProfile: CustomerProfile?, filters: Array<String>?, shouldSendTnCPolicy: Boolean): Single<HashMapResponse> {
        val point = Factory.makeJP(updateCustomerProfileWithFlagPoint, this, this, arrayOf<Any?>(customerProfile, filters, Conversions.booleanObject(shouldSendTnCPolicy)))
        return updateCustomerProfileWithFlagLogged(this, customerProfile, filters, shouldSendTnCPolicy, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<HashMapResponse>
    }

    /**
     * Join point carries the redirect request.
     */
    fun addKlarnaAccountRedirect(addKlarnaAccountRedirect: AddKlarnaAccountRedirect): Single<KlarnaRedirectResult> {
        val point = Factory.makeJP(addKlarnaAccountRedirectPoint, this, this, addKlarnaAccountRedirect)
        return addKlarnaAccountRedirectLogged(this, addKlarnaAccountRedirect, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<KlarnaRedirectResult>
    }

    /**
     * Packs the four nullable arguments into an array; the worker passes them to getFavorites
     * unchanged.
     */
    fun getFavorites(types: Array<String>?, summary: Boolean?, limit: Int?, offset: Int?): Single<Favorite> {
        val point = Factory.makeJP(getFavoritesPoint, this, this, arrayOf<Any?>(types, summary, limit, offset))
        return getFavoritesLogged(this, types, summary, limit, offset, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Favorite>
    }
}
