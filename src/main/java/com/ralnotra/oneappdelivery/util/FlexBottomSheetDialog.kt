/*
 * Shows a bottom-sheet error dialog telling the user the address is outside the delivery area and
 * offering to edit the address or switch to pickup. onCreate registers a show listener that fully
 * expands the sheet, then inflates the layout, wires the click handler and sets the accessibility
 * texts. The handler's pickup action resets delivery fulfillment if needed and then drives the
 * hosting activity according to the view model's source screen.
 */
package com.ralnotra.oneappdelivery.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.delivery.McDelivery
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.oneappdelivery.databinding.FlexErrorDialogBinding
import com.ralnotra.oneappdelivery.viewmodel.FlexDeliveryVM
import java.util.Objects

/**
 * mContext must be non-null, because the forced unwrap throws otherwise; later code also casts it
 * to Activity and FlexUberAddressActivity.
 */
class FlexBottomSheetDialog(
    private val mContext: Context?,
    themeResId: Int,
    private val deliveryVM: FlexDeliveryVM
) :
    BottomSheetDialog(mContext!!, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces the sheet to STATE_EXPANDED each time it is shown, so it never opens collapsed.
        setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                Objects.requireNonNull(bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        initialize()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The keyboard is hidden only when focus is lost, and this requires mContext to be an
        // Activity or the cast throws.
        if (!hasFocus) {
            mContext?.let {
                AppCoreUtilsExtended.forceHideKeyboard(it as Activity)
            }
        }
    }

    private fun initialize() {
        // The getter inflates a fresh binding on every access, so it is read once here to make the
        // content view, handler and texts all apply to the same view tree.
        val flexErrorDialogBinding = flexErrorDialogBinding
        setContentView(flexErrorDialogBinding.root)
        flexErrorDialogBinding.handler =
            FlexOptionClickHandler()
        AccessibilityUtil.setAccessibilityDelegateOnPopulateEvent(flexErrorDialogBinding.flexBottomSheetCrossButton)
        // The two strings are joined with no separator, and the same text serves as the visible
        // heading and the dialog title.
        val errorTitle = context.getString(R.string.address_outside_mcdelivery_area) +
                context.getString(R.string.switch_to_pickup_to_place_order)
        flexErrorDialogBinding.flexBottomSheetErrorHeading.text = errorTitle
        setTitle(errorTitle)
        flexErrorDialogBinding.flexBottomSheetEditButton.contentDescription =
            context.getString(R.string.flex_edit_address) + context.getString(
                R.string.acs_button
            )
        flexErrorDialogBinding.flexBottomSheetSwitchToPickupButton.contentDescription =
            context.getString(R.string.switch_to_pickup) + context.getString(R.string.acs_button)
    }

    /**
     * Each access inflates a new, unattached FlexErrorDialogBinding from mContext.
     */
    private val flexErrorDialogBinding: FlexErrorDialogBinding
        get() = DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ),
            R.layout.flex_error_dialog, null, false
        )

    inner class FlexOptionClickHandler {
        fun onCrossClick() {
            dismiss()
        }

        fun onChangeAddressClick() {
            dismiss()
        }

        // Resets fulfillment only while the type is delivery. Source 7008 delegates to the
        // activity, 7011 returns RESULT_OK and finishes, and any other value finishes and launches
        // the order activity.
        fun onSwitchToPickupCLick() {
            if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery) {
                McDelivery.getInstance().resetFulfillmentSettings()
            }

            val sourceScreen = deliveryVM.getSourceScreen()
            if (sourceScreen == 7008) {
                (mContext as FlexUberAddressActivity).handleSwitchToPickup()
            } else if (sourceScreen == 7011) {
                (mContext as FlexUberAddressActivity).setResult(Activity.RESULT_OK)
                (mContext as FlexUberAddressActivity).finish()
            } else {
                (mContext as FlexUberAddressActivity).finish()
                (mContext as FlexUberAddressActivity).launchOrderActivity(
                    true, false,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            }
        }
    }
}
