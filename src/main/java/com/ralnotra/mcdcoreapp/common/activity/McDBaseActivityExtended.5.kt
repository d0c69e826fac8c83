package com.ralnotra.mcdcoreapp.common.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.QrCodeToolbarClickListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.sift.SiftHelper

public abstract class McDBaseActivityExtended : BaseActivity() {

    var mIsFromProfileError: Boolean = false
    private var mCheckinErrorMessage: String? = null
    private var mCheckinErrorCode: Int = 0
    private val mPODErrorList = java.util.ArrayList<String>()

    /**
     * Logged-in users go to the account screen and others to the registration landing screen,
     * which opens as a new task after the login and registration flow flags are reset.
     */
    private fun launchAccountActivity() {
        var intent = Intent()

        val feature: String
        val animationType: AppCoreConstants.AnimationType
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The returned intent replaces the local one, so the extras added below go onto it.
            intent = modifyIntentForFragment(intent)
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
            feature = "ACCOUNT"
        } else {
            AppCoreConstants.setIsFromLoginFlow(false)
            AppCoreConstants.setIsFromRegistrationFlow(false)
            addActivityNewTask(intent)
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
            feature = "REGISTRATION_LANDING"
        }

        // This is set after the branch, so both destinations receive the profile-error flag.
        intent.putExtra("EXTRA_FROM_PROFILE_ERROR", mIsFromProfileError)
        DataSourceHelper.getAccountProfileInteractor().launch(feature, intent, this,
                -1, animationType)
    }

    /**
     * Opens the order basket, passing along the check-in and fulfilment error state.
     */
    private fun launchBasket(checkedIn: Boolean, checkInPriceChanged: Boolean, fromKey: Int,
                             fulFillmentError: Boolean, errorCode: Int) {
        val intent = Intent()
        intent.putExtra("FOUNDATIONAL_SHOW_BASKET_ERROR", true)
        intent.putExtra("FOUNDATIONAL_REVIEW_BASKET_ERROR", fulFillmentError)
        intent.putExtra("FOUNDATIONAL_CHECK_IN_PRICE_CHANGE", checkInPriceChanged)
        intent.putExtra("from key", fromKey)
        // Zero means there is no fraud error code, and the extra is then left out.
        if (0 != errorCode) {
            intent.putExtra("PAYMENT_FULLFILLMENT_FRAUD_ERROR_CODE", errorCode)
        }
        // The stored check-in error code is sent only together with a message, so its default of 0
        // is never sent alone.
        if (mCheckinErrorMessage != null) {
            intent.putExtra("ERROR_MESSAGE", mCheckinErrorMessage)
            intent.putExtra("ERROR_CODE", mCheckinErrorCode)
        }
        // The check-in error flag is absent, not false, when check-in succeeded.
        if (!checkedIn) {
            intent.putExtra("FOUNDATIONAL_CHECK_IN_ERROR", true)
        }
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this,
                -1, true)
        // This activity finishes once the basket is launched, so going back does not return here.
        finish()
    }

    /**
     * Launches the intent as a new task, clearing the activities above it.
     */
    private fun launchActivityAsNewTask(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchActivityWithAnimation(intent)
    }

    // Dialog click: remembers the POD error message and goes back.
    private fun lambdaHandleDealRelatedErrorsExtendedCommon2(message: String, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // A non-empty shared list replaces the local copy; an empty one keeps whatever was already
        // held here.
        val prevList = DataSourceHelper.getOrderModuleInteractor().getPodErrorList()
        if (!AppCoreUtils.isEmpty(prevList)) {
            mPODErrorList.clear()
            mPODErrorList.addAll(prevList)
        }

        // Duplicate messages are skipped, and the shared list and its flag are updated only when a
        // new message is added.
        if (!mPODErrorList.contains(message)) {
            mPODErrorList.add(message)
            DataSourceHelper.getOrderModuleInteractor().setPodErrorList(mPODErrorList)
            DataSourceHelper.getOrderModuleInteractor().setPODErrorExists(true)
        }
        onBackPressed()
    }

    private fun lambdaHandleDealRelatedErrorsExtendedCommon3(shouldLaunchBasket: Boolean, fromkey: Int, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        parseResponseAndLaunchBasket(shouldLaunchBasket, false, fromkey, false, 0)
    }

    // Dialog click: accepts the changed prices and retries the unattended check-in.
    private fun lambdaHandlePriceChanged4(isCheckinDone: Boolean, listener: McDListener?, activity: BaseActivity, basket: Cart, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // If check-in is already done or there is no listener, the click only dismisses the
        // dialog.
        if (!isCheckinDone && listener != null) {
            // Check-in is marked in progress before the indicator and the request start.
            DataSourceHelper.getFoundationalOrderManagerHelper().setIsCheckinInProgress(true)
            AppDialogUtilsExtended.startActivityIndicator(activity, "makeUnAttendedCheckIn",
                    false, getString(R.string.dont_close_app), getString(R.string.processing_payment), true)
            AppCoreUtils.recordBreadCrumbForCheckIn("Jumping fries on")
            val fulfillmentInfo = DataSourceHelper.getFoundationalOrderManagerHelper().getOrderFulfilmentInfo()
            // Client info is attached only while Sift is enabled.
            if (SiftHelper.getInstance().isEnabled()) {
                fulfillmentInfo?.setClientInfo(SiftHelper.getInstance().getClientInfo())
            }
            // With no stored fulfilment info both setters are skipped and null is passed on.
            fulfillmentInfo?.setOrderChangesAccepted(true)
            DataSourceHelper.getFoundationalOrderManagerHelper().makeUnAttendedCheckIn(false,
                    fulfillmentInfo, listener, DataSourceHelper.getLocalCacheManagerDataSource().getString(

                    "FOUNDATIONAL_CHECKIN_DATA", null), DataSourceHelper.getLocalCacheManagerDataSource().getObject("CHECK_IN_MODEL",
                    CheckInDataModel::class.java), basket.getStoreId(), this)
        }
    }

    private fun lambdaHandleProductUnavailability0(checkedIn: Boolean, fromKey: Int, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        parseResponseAndLaunchBasket(checkedIn, false, fromKey, false, 0)
    }

    // Dialog click: opens the basket unless the restaurant is ROA enabled or no basket launch is wanted.
    private fun lambdaShowCheckInErrorPopUp1(shouldLaunchBasket: Boolean, fromKey: Int, errorCode: Int, dialog: DialogInterface, which: Int) {
        if (RoaConfigHelper.isRoaEnabledRestaurant(DataSourceHelper.getStoreHelper().currentRestaurant) || !shouldLaunchBasket) {
            dialog.dismiss()
        } else {
            parseResponseAndLaunchBasket(false, false, fromKey, false, errorCode)
        }
    }

    private fun setToolbarAccessibilityYesAfterDelay8() {
        AccessibilityUtil.setImportantForAccessibilityYes(this.mToolBar)
    }

    private fun setBackCloseBtnAccAfterDelay7() {
        this.setToolbarBackCloseImportantForAccessibility(true)
    }

    private fun setBackCloseButtonAccessibilityYesAfterDelay6() {
        this.setToolbarBackCloseImportantForAccessibility(true)
    }

    private fun lambdaSetUpLoyaltyQRCode9(it: View) {
        // Only activities implementing the listener are notified, and the QR code screen opens in
        // either case.
        if (this is QrCodeToolbarClickListener) {
            (this as QrCodeToolbarClickListener).onQrCodeToolbarClicked()
        }
        launchQRCodeActivity("COLLECT_POINT")
    }

    private fun lambdaSetUpLoyaltyPointBalance10(it: View) {
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS_AND_DEALS", Intent(),
                this, -1, AppCoreConstants.AnimationType.NONE)
    }
}
