package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingManagerInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.DealStackComponent
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import io.reactivex.SingleEmitter

abstract class McDBaseActivityExtended : BaseActivity() {
    @JvmField
    var mBasketBroadcastReceiver: BroadcastReceiver? = null
    @JvmField
    var mCacheOrderBroadCastReceiver: BroadcastReceiver? = null
    @JvmField
    var mFreezeBroadCastReceiver: BroadcastReceiver? = null
    private var mStoragePermissionListener: McDListener<Boolean>? = null
    private var mPermissionsEmitter: SingleEmitter<Boolean>? = null
    @JvmField
    var mDeleteBroadCastReceiver: BroadcastReceiver? = null
    @JvmField
    var mSocialLoginTokenChangedReceiver: BroadcastReceiver? = null

    /**
     * Customer Profile Lost Receiver.
     */
    @JvmField
    var mCustomerProfileLostReceiver: BroadcastReceiver? = null

    @JvmField
    var mTnCUpdateSuccessReceiver: BroadcastReceiver? = null
    /**
     * Foe Occurred Receiver.
     */
    @JvmField
    var mFoeOccuredReceiver: BroadcastReceiver? = null
    private var mCardAddedSuccess: Boolean = false
    /**
     * ROA receiver to show the error message on releasing the order
     */
    @JvmField
    var mRoaReleaseOrderErrorOccurredReceiver: BroadcastReceiver? = null

    /**
     * ROA receiver to show the error message on releasing the order,
     * when app is in background
     */
    @JvmField
    var mRoaReleaseOrderErrorOccurredBackgroundReceiver: BroadcastReceiver? = null

    private var mCheckinErrorMessage: String? = null

    private var mCheckinErrorCode: Int = 0

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    @JvmField
    var mHandler: Handler? = Handler()

    @JvmField
    var isBasketShown = false
    @JvmField
    var orderingManagerInteractor: OrderingManagerInteractor? = DataSourceHelper.getOrderingManagerHelper()

    /**
     * Unregisters the receivers that onResume registers, so each pause/resume cycle leaves one
     * registration per receiver.
     */
    override fun onPause() {
        super.onPause()
        if (mSocialLoginTokenChangedReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mSocialLoginTokenChangedReceiver)
        }

        if (mCustomerProfileLostReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource()
                .unregisterReceiver(mCustomerProfileLostReceiver)
        }

        if (mFoeOccuredReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mFoeOccuredReceiver)
        }

        // Only this receiver is cleared after unregistering; the others keep their reference until
        // onResume overwrites it.
        mTnCUpdateSuccessReceiver?.let {
            NotificationCenter.getSharedInstance().unregisterReceiver(mTnCUpdateSuccessReceiver)
            mTnCUpdateSuccessReceiver = null
        }

        if (mRoaReleaseOrderErrorOccurredBackgroundReceiver != null) {
            NotificationCenter.getSharedInstance().unregisterReceiver(mRoaReleaseOrderErrorOccurredBackgroundReceiver)
        }

        if (mRoaReleaseOrderErrorOccurredReceiver != null) {
            NotificationCenter.getSharedInstance().unregisterReceiver(mRoaReleaseOrderErrorOccurredReceiver)
        }
    }

    override fun onStop() {
        mHandler?.removeCallbacks(null)
        super.onStop()
    }

    /**
     * Registers afresh on every resume and overwrites the stored receivers; onPause must run
     * before the next resume to undo them.
     */
    override fun onResume() {
        super.onResume()
        //Social Login
        socialLoginTokenChangedReceiver()
        // MCD_CUSTOMER_PROFILE_LOST
        mCustomerProfileLostReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
            "MCD_CUSTOMER_PROFILE_LOST",
            customerProfileLostListener(this)
        )
        // FOE Occured
        mFoeOccuredReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
            "FOE_OCCURED",
            foeOccuredListener(this)
        )

        mRoaReleaseOrderErrorOccurredReceiver =
            DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
                "ROA_RELEASE_ORDER_ERROR_OCCURRED",
                roaReleaseOrderErrorListener(this)
            )

        mRoaReleaseOrderErrorOccurredBackgroundReceiver =
            DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
                "ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND",
                roaReleaseOrderErrorBackgroundListener(this)
            )
    }

    /**
     * Unregisters the receivers that live for the whole activity rather than per resume.
     */
    public override fun onDestroy() {
        super.onDestroy()
        mCheckinErrorMessage = null
        mCheckinErrorCode = 0
        if (mBasketBroadcastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mBasketBroadcastReceiver)
        }

        if (mCacheOrderBroadCastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mCacheOrderBroadCastReceiver)
        }

        if (mFreezeBroadCastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mFreezeBroadCastReceiver)
        }
        if (mDeleteBroadCastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mDeleteBroadCastReceiver)
        }
        // Runs whether or not the freeze receiver was set.
        DataSourceHelper.getAccountAuthenticatorInterface()
            .subscribeBroadcastReceiver(mFreezeBroadCastReceiver, false)
    }

    /**
     * Returns the dialog header for a check-in error, or null when the code is neither a deal
     * error nor one of the listed codes. A listed code overrides the deal-error header; for
     * example, -8020 with deliveryTime "12:30" formats that time into its header.
     */
    private fun prepareErrorHeader(errorCode: Int, deliveryTime: String?): String? {
        var errorMessage: String?
        val isDealError =
            DataSourceHelper.getFoundationalOrderManagerHelper().isDealError(errorCode)
        // Default for any deal error; the switch below may replace it.
        errorMessage = if (isDealError) {
            getString(R.string.deal_checkin_dialog_error_header_8206)
        } else null
        when (errorCode) {
            -8206 -> errorMessage =
                getString(R.string.deal_checkin_dialog_error_header_8206)
            -8020 -> errorMessage =
                String.format(getString(R.string.deal_check_in_dialog_error_header_8020), deliveryTime)
            -8018 -> errorMessage =
                getString(R.string.ecp_error_8018)
            -8008, -8001 -> errorMessage =
                getString(R.string.deal_checkin_dialog_error_header_8001)
            else -> McDLog.debug(
                TAG,
                "Un-used default case for Switch"
            )
        }
        return errorMessage
    }

    /**
     * In the one-app delivery flow the delivery basket opens and every argument here is ignored;
     * they only reach the regular basket.
     */
    private fun parseResponseAndLaunchBasket(isPickup: Boolean, isReorder: Boolean, push: Int, isRoa: Boolean, mealPlanLogic: Int) {
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow) {
            launchDeliveryBasket()
        } else {
            launchBasket(isPickup, isReorder, push, isRoa, mealPlanLogic)
        }
    }

    /**
     * Shows an error when the order cache could not be fetched.
     */
    fun orderCacheStateChanged() {
        // No alert is shown while the activity is not in the foreground.
        if (!isActivityForeground()) {
            return
        }
        // A cache state of -1 is the only one that raises the error; the !! throws if no
        // interactor was supplied.
        if (-1 == orderingManagerInteractor!!.currentOrderCacheState) {
            showErrorNotification(
                R.string.error_fetch_order_cache,
                false,
                true,
                AlertType.ERROR
            )
        }
    }

    fun proceedToCvv(errorMsg: String?, requestCode: Int, storeNumber: String?) {
        // An empty store number leaves any previously cached check-in location in place.
        if (!AppCoreUtils.isEmpty(storeNumber)) {
            DataSourceHelper.getLocalCacheManagerDataSource()
                .putString("CHECK_IN_LOCATION_NUMBER", storeNumber)
        }
        val intent = Intent(
            ApplicationContext.getAppContext(),
            DataSourceHelper.getActivityFactory().getActivityClass("CVV")
        )
        intent.putExtra("ERROR_MESSAGE", errorMsg)
        launchActivityWithAnimation(intent, requestCode)
    }

    /** Pop-over Basket */
    fun replaceBasketWithPopOverAnimation(orderAheadFragment: Fragment, tag: String?) {
        isBasketShown = true
        hideToolBarRightIconIndicator()
        showToolBarBackBtn()
        showBottomNavigation(false)
        if (TextUtils.isEmpty(tag)) {
            // The four animations are enter, exit, pop-enter and pop-exit; the pop pair only plays
            // when the entry is on the back stack.
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up_bottom, R.anim.fade_out, R.anim.slide_down_bottom, R.anim.fade_in).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up_bottom, R.anim.fade_out, R.anim.slide_down_bottom, R.anim.fade_in).addToBackStack(tag).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        }
    }

    fun replaceBasket(orderAheadFragment: Fragment, tag: String?) {
        isBasketShown = true
        if (TextUtils.isEmpty(tag)) {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).addToBackStack(tag).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        }
    }

    /**
     * Mutates the given bundle in place and returns the same instance; null passes through
     * unchanged.
     */
    fun resetBundleForFragment(extras: Bundle?, isOrderOrPayFlow: Boolean): Bundle? {
        if (extras != null && !isOrderOrPayFlow) {
            extras.putBoolean("ORDER_FLOW_FROM_RESTAURANT", false)
        }
        return extras
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first requested permission and its result are read.
        if (permissions.size > 0) {
            if (permissions[0] == "android.permission.WRITE_EXTERNAL_STORAGE") {
                // A pending storage listener takes priority over the emitter; each is cleared
                // after one answer so it is notified once.
                if (mStoragePermissionListener != null) {
                    mStoragePermissionListener!!.onResponse(
                        grantResults[0] == PackageManager.PERMISSION_GRANTED,
                        null,
                        null
                    )
                    mStoragePermissionListener = null
                } else if (mPermissionsEmitter != null) {
                    mPermissionsEmitter!!.onSuccess(grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    mPermissionsEmitter = null
                }
            }
        }
    }

    fun resetAddNewCardSuccess() {
        mCardAddedSuccess = false
    }

    private fun removeAllIDCODObservers(viewModel: IDAtCODComponentViewModel?) {
        if (viewModel != null) {
            viewModel.getIdentificationCodeLiveData().removeObservers(this)
            viewModel.getCheckInStatusLiveData().removeObservers(this)
            viewModel.getErrorLiveData().removeObservers(this)
            viewModel.getDealsLiveData().removeObservers(this)
            viewModel.getLoadingLiveData().removeObservers(this)
        }
        // The monitor is stopped even when no view model is passed.
        DealStackComponent.getInstance().stopIDAtCODMonitor()
    }

    fun launchRoaOrderCancellationScreen(errorType: String?) {
        val intent = Intent()
        // NEW_TASK is set on the intent handed to the order module.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("ERROR_TYPE", errorType)
        DataSourceHelper.getOrderModuleInteractor().launch("ROA_ORDER_CANCELLATION", intent, this, 7005, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    companion object {
        private const val TAG = "McDBaseActivityExtended"
    }
}
