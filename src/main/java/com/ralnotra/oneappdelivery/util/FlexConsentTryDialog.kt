/*
 * Shows a bottom sheet after a delivery data-consent denial or a consent update failure, and lets
 * the user close it, switch to pickup or try again. The error code passed to the constructor
 * decides which buttons and text initialize shows. onCreate registers onShow so that the sheet
 * opens fully expanded. Clicks reach the inner FlexTryClickHandler through data binding. Its
 * methods cast the dialog's context to FlexUberAddressActivity, so the dialog must be built with
 * that activity.
 */
package com.ralnotra.oneappdelivery.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.oneappdelivery.databinding.FlexConsentTryDialogBinding
import com.ralnotra.oneappdelivery.viewmodel.FlexAddressEntryViewModel
import com.ralnotra.oneappdelivery.viewmodel.FlexDeliveryVM
import java.util.Objects

class FlexConsentTryDialog(private val mContext: Context, theme: Int,
    private val mAddressEntryViewModel: FlexAddressEntryViewModel,
    private val mErrorCode: Int) : BottomSheetDialog(mContext, theme) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expansion is done in the show listener because the design_bottom_sheet container is
        // looked up only once the dialog is displayed.
        setOnShowListener { dialog: DialogInterface? -> onShow(dialog) }
        initialize()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {

            //the below method force hides the soft keyboard when it is shown and the focus is changed from this class.
            if (mContext != null) {
                // The cast requires mContext to be an Activity; any other Context type throws
                // ClassCastException here.
                AppCoreUtilsExtended.forceHideKeyboard(mContext as Activity)
            }
        }
    }

    private fun initialize() {
        val flexConsentTryDialogBinding: FlexConsentTryDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            R.layout.flex_consent_try_dialog,
            null, false)
        setContentView(flexConsentTryDialogBinding.root)
        // Binding the handler lets the layout's click attributes call the FlexTryClickHandler
        // methods.
        flexConsentTryDialogBinding.handler = FlexTryClickHandler()

        AccessibilityUtil.setAccessibilityDelegateOnPopulateEvent(flexConsentTryDialogBinding.consentDenyLayout)
        // 41523: the profile consent could not be updated, so only retrying is offered
        if (mErrorCode == 41523) {
            flexConsentTryDialogBinding.flexDataConsentDenySwitchToPickupButton.setVisibility(View.GONE)
            // The retry button gets the flex_button_border drawable only in this branch; otherwise
            // it keeps the background set by the layout.
            flexConsentTryDialogBinding.flexDataConsentDenyTryAgainButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.flex_button_border))
            setTitle(R.string.unable_to_update_profile_consent)
            flexConsentTryDialogBinding.flexDataConsentDenyDescription.setText(R.string.unable_to_update_profile_consent)
        } else {
            flexConsentTryDialogBinding.flexDataConsentDenySwitchToPickupButton.setVisibility(View.VISIBLE)
            flexConsentTryDialogBinding.flexDataConsentDenyDescription.setText(R.string.flex_data_share_deny)
        }
    }

    private fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // requireNonNull throws if the sheet container is missing, instead of handing null to
        // BottomSheetBehavior.from.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet)!!)
        // STATE_EXPANDED shows the whole sheet at once rather than the collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    inner class FlexTryClickHandler {
        fun onCrossClick() {
            // Closing through the cross resets fulfillment settings just as switching to pickup
            // does, but it stores no deny flag and starts no navigation.
            McDelivery.getInstance().resetFulfillmentSettingsAfterConsentDeny()
            dismiss()
        }

        fun onSwitchToPickupCLick() {
            McDelivery.getInstance().resetFulfillmentSettingsAfterConsentDeny()

            // The view model comes from the activity's ViewModelProvider, so this is the same
            // FlexDeliveryVM instance the activity holds.
            val flexViewModel: FlexDeliveryVM = ViewModelProvider(mContext as FlexUberAddressActivity).get(FlexDeliveryVM::class.java)
            // Status code 7008 keeps the user in this activity through handleSwitchToPickup. Any
            // other code finishes the activity and opens the order screen with the slide-in-right
            // animation.
            if (7008 == flexViewModel.getStatusCode()) {
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_ONE_APP_DELIVERY_DATA_CONSENT_DENY", true)
                (mContext as FlexUberAddressActivity).handleSwitchToPickup()
            } else {
                // The deny flag is written in both branches, before any navigation.
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_ONE_APP_DELIVERY_DATA_CONSENT_DENY", true)
                (mContext as FlexUberAddressActivity).finish()
                (mContext as FlexUberAddressActivity).launchOrderActivity(true, false, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            }
        }

        fun onTryAgainClick() {
            // Retrying goes ahead only when the view model's live data already holds an ETA fee.
            // Without one it falls back to the pickup flow, which may finish the activity.
            if (null != mAddressEntryViewModel.getOneAppEtaFeeLive().value) {
                (mContext as FlexUberAddressActivity).proceedWithEtaFee(mAddressEntryViewModel.getOneAppEtaFeeLive().value as OneAppEtaFee)
            } else {
                onSwitchToPickupCLick()
            }
            // The spinner starts after either branch and is passed the activity's parent and an
            // empty message.
            AppDialogUtilsExtended.startActivitySpinnerIndicator((mContext as FlexUberAddressActivity).getParent(), "", true)

            // The sheet is dismissed last, after navigation has begun.
            dismiss()
        }
    }
}
