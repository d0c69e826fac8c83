package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.database.ContentObserver
import android.os.Handler
import android.util.SparseArray
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.BasketRootViewParams
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingManagerInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import io.reactivex.SingleEmitter
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Contains base methods for typical common shared functionality for activities.
 *
 */

abstract class McDBaseActivityExtended : BaseActivity() {

    var mDeleteBroadCastReceiver: BroadcastReceiver? = null
    var mFreezeBroadCastReceiver: BroadcastReceiver? = null
    var mFoeOccuredReceiver: BroadcastReceiver? = null
    var mRoaReleaseOrderErrorOccurredReceiver: BroadcastReceiver? = null
    var mRoaReleaseOrderErrorOccurredBackgroundReceiver: BroadcastReceiver? = null
    var mSocialLoginTokenChangedReceiver: BroadcastReceiver? = null
    var mCustomerProfileLostReceiver: BroadcastReceiver? = null



    var mCacheOrderBroadCastReceiver: BroadcastReceiver? = null

    var mBasketErrorDescription: String? = null
    var mBasketBroadcastReceiver: BroadcastReceiver? = null
    private var mPermissionsEmitter: SingleEmitter<Boolean>? = null
    private var mStoragePermissionListener: McDListener<Boolean>? = null
    var mTnCUpdateSuccessReceiver: BroadcastReceiver? = null
    var mPayment: PaymentCard? = null
    var mPaymentAccount: PaymentAccount? = null
    private var mCheckinErrorMessage: String? = null
    private var mCardAddedSuccess: Boolean = false
    /**
     * The list itself is never replaced, only its contents, so references to it stay valid for the
     * activity's lifetime.
     */
    private val mPODErrorList = ArrayList<String>()
    var mBasketLayout: LinearLayout? = null
    var mBasketRootViewParams: BasketRootViewParams? = null
    var mOrderStoreSelectionListener: OrderStoreSelectionListener? = null
    /**
     * Observers are keyed by int. Putting a second observer under an existing key replaces the
     * first in the array.
     */
    var mSparseCatalogObserver = SparseArray<ContentObserver>()

    var mPageRoot: LinearLayout? = null
    var mToolbarTitle: McDTextView? = null
    var mToolbarOverlapHeight = 0
    var shouldStopScroll: Boolean = false
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, and
     * it throws if that thread has no Looper.
     */
    var mHandler: Handler = Handler()
    var orderingManagerInteractor: OrderingManagerInteractor? = null


    var mCashSelected = false


    var mContentView: FrameLayout? = null

    var mIsFromProfileError = false
    var isBasketShown: Boolean = false
    /**
     * Zero is the starting value until an error code is stored.
     */
    private var mCheckinErrorCode: Int = 0
    private var paymentErrorCode: Int = 0

    /**
     * This runs during construction, before any lifecycle callback. The result may be null, which
     * is why the field is nullable.
     */
    init {
        orderingManagerInteractor = DataSourceHelper.getOrderingManagerHelper()
    }

    companion object {

        private const val TAG = "McDBaseActivityExtended"
        /**
         * Public, so subclasses share this value when matching activity results.
         */
        const val REQUEST_CODE = 1000
        private const val EXTERNAL_STORAGE_REQUEST_CODE = 2

        /**
         * Each tjp slot holds one join point static part and stays null until preClinit runs in
         * the companion init block. Only tjp109 is read here, by addIDCODObservers.
         */
        private var tjp0: JoinPoint.StaticPart? = null
        private var tjp1: JoinPoint.StaticPart? = null
        private var tjp2: JoinPoint.StaticPart? = null
        private var tjp3: JoinPoint.StaticPart? = null
        private var tjp4: JoinPoint.StaticPart? = null
        private var tjp5: JoinPoint.StaticPart? = null
        private var tjp6: JoinPoint.StaticPart? = null
        private var tjp7: JoinPoint.StaticPart? = null
        private var tjp8: JoinPoint.StaticPart? = null
        private var tjp9: JoinPoint.StaticPart? = null
        private var tjp10: JoinPoint.StaticPart? = null
        private var tjp11: JoinPoint.StaticPart? = null
        private var tjp12: JoinPoint.StaticPart? = null
        private var tjp13: JoinPoint.StaticPart? = null
        private var tjp14: JoinPoint.StaticPart? = null
        private var tjp15: JoinPoint.StaticPart? = null
        private var tjp16: JoinPoint.StaticPart? = null
        private var tjp17: JoinPoint.StaticPart? = null
        private var tjp18: JoinPoint.StaticPart? = null
        private var tjp19: JoinPoint.StaticPart? = null
        private var tjp20: JoinPoint.StaticPart? = null
        private var tjp21: JoinPoint.StaticPart? = null
        private var tjp22: JoinPoint.StaticPart? = null
        private var tjp23: JoinPoint.StaticPart? = null
        private var tjp24: JoinPoint.StaticPart? = null
        private var tjp25: JoinPoint.StaticPart? = null
        private var tjp26: JoinPoint.StaticPart? = null
        private var tjp27: JoinPoint.StaticPart? = null
        private var tjp28: JoinPoint.StaticPart? = null
        private var tjp29: JoinPoint.StaticPart? = null
        private var tjp30: JoinPoint.StaticPart? = null
        private var tjp31: JoinPoint.StaticPart? = null
        private var tjp32: JoinPoint.StaticPart? = null
        private var tjp33: JoinPoint.StaticPart? = null
        private var tjp34: JoinPoint.StaticPart? = null
        private var tjp35: JoinPoint.StaticPart? = null
        private var tjp36: JoinPoint.StaticPart? = null
        private var tjp37: JoinPoint.StaticPart? = null
        private var tjp38: JoinPoint.StaticPart? = null
        private var tjp39: JoinPoint.StaticPart? = null
        private var tjp40: JoinPoint.StaticPart? = null
        private var tjp41: JoinPoint.StaticPart? = null
        private var tjp42: JoinPoint.StaticPart? = null
        private var tjp43: JoinPoint.StaticPart? = null
        private var tjp44: JoinPoint.StaticPart? = null
        private var tjp45: JoinPoint.StaticPart? = null
        private var tjp46: JoinPoint.StaticPart? = null
        private var tjp47: JoinPoint.StaticPart? = null
        private var tjp48: JoinPoint.StaticPart? = null
        private var tjp49: JoinPoint.StaticPart? = null
        private var tjp50: JoinPoint.StaticPart? = null
        private var tjp51: JoinPoint.StaticPart? = null
        private var tjp52: JoinPoint.StaticPart? = null
        private var tjp53: JoinPoint.StaticPart? = null
        private var tjp54: JoinPoint.StaticPart? = null
        private var tjp55: JoinPoint.StaticPart? = null
        private var tjp56: JoinPoint.StaticPart? = null
        private var tjp57: JoinPoint.StaticPart? = null
        private var tjp58: JoinPoint.StaticPart? = null
        private var tjp59: JoinPoint.StaticPart? = null
        private var tjp60: JoinPoint.StaticPart? = null
        private var tjp61: JoinPoint.StaticPart? = null
        private var tjp62: JoinPoint.StaticPart? = null
        private var tjp63: JoinPoint.StaticPart? = null
        private var tjp64: JoinPoint.StaticPart? = null
        private var tjp65: JoinPoint.StaticPart? = null
        private var tjp66: JoinPoint.StaticPart? = null
        private var tjp67: JoinPoint.StaticPart? = null
        private var tjp68: JoinPoint.StaticPart? = null
        private var tjp69: JoinPoint.StaticPart? = null
        private var tjp70: JoinPoint.StaticPart? = null
        private var tjp71: JoinPoint.StaticPart? = null
        private var tjp72: JoinPoint.StaticPart? = null
        private var tjp73: JoinPoint.StaticPart? = null
        private var tjp74: JoinPoint.StaticPart? = null
        private var tjp75: JoinPoint.StaticPart? = null
        private var tjp76: JoinPoint.StaticPart? = null
        private var tjp77: JoinPoint.StaticPart? = null
        private var tjp78: JoinPoint.StaticPart? = null
        private var tjp79: JoinPoint.StaticPart? = null
        private var tjp80: JoinPoint.StaticPart? = null
        private var tjp81: JoinPoint.StaticPart? = null
        private var tjp82: JoinPoint.StaticPart? = null
        private var tjp83: JoinPoint.StaticPart? = null
        private var tjp84: JoinPoint.StaticPart? = null
        private var tjp85: JoinPoint.StaticPart? = null
        private var tjp86: JoinPoint.StaticPart? = null
        private var tjp87: JoinPoint.StaticPart? = null
        private var tjp88: JoinPoint.StaticPart? = null
        private var tjp89: JoinPoint.StaticPart? = null
        private var tjp90: JoinPoint.StaticPart? = null
        private var tjp91: JoinPoint.StaticPart? = null
        private var tjp92: JoinPoint.StaticPart? = null
        private var tjp93: JoinPoint.StaticPart? = null
        private var tjp94: JoinPoint.StaticPart? = null
        private var tjp95: JoinPoint.StaticPart? = null
        private var tjp96: JoinPoint.StaticPart? = null
        private var tjp97: JoinPoint.StaticPart? = null
        private var tjp98: JoinPoint.StaticPart? = null
        private var tjp99: JoinPoint.StaticPart? = null
        private var tjp100: JoinPoint.StaticPart? = null
        private var tjp101: JoinPoint.StaticPart? = null
        private var tjp102: JoinPoint.StaticPart? = null
        private var tjp103: JoinPoint.StaticPart? = null
        private var tjp104: JoinPoint.StaticPart? = null
        private var tjp105: JoinPoint.StaticPart? = null
        private var tjp106: JoinPoint.StaticPart? = null
        private var tjp107: JoinPoint.StaticPart? = null
        private var tjp108: JoinPoint.StaticPart? = null
        private var tjp109: JoinPoint.StaticPart? = null
        private var tjp110: JoinPoint.StaticPart? = null
        private var tjp111: JoinPoint.StaticPart? = null
        private var tjp112: JoinPoint.StaticPart? = null
        private var tjp113: JoinPoint.StaticPart? = null
        private var tjp114: JoinPoint.StaticPart? = null
        private var tjp115: JoinPoint.StaticPart? = null
        private var tjp116: JoinPoint.StaticPart? = null
        private var tjp117: JoinPoint.StaticPart? = null
        private var tjp118: JoinPoint.StaticPart? = null
        private var tjp119: JoinPoint.StaticPart? = null
        private var tjp120: JoinPoint.StaticPart? = null
        private var tjp121: JoinPoint.StaticPart? = null
        private var tjp122: JoinPoint.StaticPart? = null
        private var tjp123: JoinPoint.StaticPart? = null
        private var tjp124: JoinPoint.StaticPart? = null
        private var tjp125: JoinPoint.StaticPart? = null
        private var tjp126: JoinPoint.StaticPart? = null
        private var tjp127: JoinPoint.StaticPart? = null
        private var tjp128: JoinPoint.StaticPart? = null
        private var tjp129: JoinPoint.StaticPart? = null

        /**
         * Companion property initializers and init blocks run in textual order, so this block must
         * stay below the tjp declarations. If it were moved above them, their "= null"
         * initializers would run afterwards and wipe out whatever preClinit stored.
         */
        init {
            // Sets up the join point static parts before the remaining statics.
            preClinit()
        }

        @JvmField
        val PARTIAL_PAYMENT_ERROR_CODE: Int? = -6020

        /**
         * the CVV error code used for payment error if cvv is Invalid.
         */
        const val CVV_ERROR_CODE = -6023

        /**
         * Registers five observers with the activity as lifecycle owner, each forwarding to the
         * matching onIDCOD handler along with the model. New lambdas are created on every call, so
         * calling this twice for the same model adds a second set instead of replacing the first,
         * and each handler would then run twice per change.
         */
        private fun addIDCODObserversBody(
            extended: McDBaseActivityExtended,
            screenName: String,
            baseModel: IDAtCODComponentViewModel,
            point: JoinPoint
        ) {
            baseModel.getOfferRedemption().observe(extended) { redemption ->
                extended.onIDCODOfferRedemption(baseModel, screenName, redemption)
            }
            baseModel.getMcDError().observe(extended) { e -> extended.onIDCODMcDException(baseModel, e) }
            baseModel.getFirstStateFlag().observe(extended) { b -> extended.onIDCODFirstStateChanged(baseModel, b) }
            baseModel.getSecondStateFlag().observe(extended) { b -> extended.onIDCODSecondStateChanged(baseModel, b) }
            baseModel.getGeneralError().observe(extended) { e -> extended.onIDCODException(baseModel, e) }
        }

        /**
         * The observers are registered first, and telemetry is logged only afterwards. If
         * registration throws, nothing is logged.
         */
        private fun addIDCODObserversAdvice(
            extended: McDBaseActivityExtended,
            screenName: String,
            baseModel: IDAtCODComponentViewModel,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            addIDCODObserversBody(extended, screenName, baseModel, joinPoint)
            // When no telemetry manager is available, logging is skipped and the observers stay
            // registered.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both numeric arguments are fixed at zero, so no elapsed time is measured for
                // this call.
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            // The wrapped method returns Unit, so null is the only result and callers discard it.
            return null
        }

    }

    private fun addIDCODObservers(screenName: String, baseModel: IDAtCODComponentViewModel) {
        // The activity is passed as both "this" and target, followed by the two arguments in
        // declaration order. This relies on tjp109 already being set, which holds because the
        // companion initializes before any instance exists.
        val thisJoinPoint = Factory.makeJP(tjp109, this, this, screenName, baseModel)
        // Factory.makeJP is declared to return JoinPoint, but the AspectJ runtime's implementation
        // also implements ProceedingJoinPoint, which is what makes this cast succeed. The same
        // object is passed as both the plain and the proceeding join point.
        addIDCODObserversAdvice(this, screenName, baseModel, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

}
