/*
 * Shows a bottom-sheet dialog where the user types a custom delivery tip, and passes an accepted
 * amount to ReviewAndPayVM. onCreate inflates the binding, attaches the key and text listeners,
 * then pre-fills the field from the view model. A text watcher keeps the currency symbol at the
 * front and turns the Continue button and clear icon on or off. Continue compares the number
 * against the view model's maximum tip: too large shows the limit error, otherwise the tip and
 * analytics values are sent and the dialog closes.
 */
package com.ralnotra.oneappdelivery.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.databinding.CustomTipDialogBinding
import com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM

import java.text.NumberFormat

/**
 * The view model must have currencyType and deliveryTipMaxValue set before the dialog is used,
 * because both are read with !! on text change and on Continue. cartResponse and vendorID are used
 * only for analytics.
 */
class CustomTipDialog(private val mContext: Context, theme: Int, private val reviewAndPayVM: ReviewAndPayVM, private val cartResponse: Cart?, private val vendorID: String?) : BottomSheetDialog(mContext, theme) {
    /**
     * Assigned in initialize(); every other method reads it, so initialize() must run first.
     */
    private lateinit var customTipDialogBinding: CustomTipDialogBinding

    companion object {
        private val CLASS_NAME = CustomTipDialog::class.java.simpleName
    }

    /**
     * The order matters: the binding has to exist before listeners are attached, and the listeners
     * are attached before the pre-fill so that the pre-filled text goes through the same
     * currency-prefix and button logic as typed text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Open the bottom sheet fully expanded
        setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Looks up the Material bottom sheet container inside the dialog; the !! fails if the
            // layout has no view with that id.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.ralnotra.mcdcoreapp.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        initialize()
        setCustomTipChangeListener()
        setCustomPriceValue()
    }

    private fun initialize() {
        // Inflated with no parent because setContentView on the next line attaches it to the
        // dialog.
        customTipDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_tip_dialog, null, false)
        setContentView(customTipDialogBinding.root)
        customTipDialogBinding.handler = CustomTipClickHandler()
        // Puts the sub-header into its normal "your order was" state before any input.
        setTipLimitAttributes(false)
        AccessibilityUtil.setAccessibilityDelegateOnPopulateEvent(customTipDialogBinding.customTipHeader)
        // Focus is requested only when flex delivery is off; the accessibility focus event below
        // is sent either way.
        if (OneAppDeliveryHelper.isFlexDeliveryEnabled().not()) {
            customTipDialogBinding.customTipTextField.requestFocus()
        }
        customTipDialogBinding.customTipTextField.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        AnalyticsHelper.getInstance().trackPageEventLabel("Home Delivery > Review & Pay > Enter Tip", "Home Delivery > Place Order", "Ordering > Checkout", "833")
    }

    /**
     * Bound to the layout as its handler, so its methods are the targets of the dialog's click
     * actions.
     */
    inner class CustomTipClickHandler() {
        fun onCrossClick() {
            dismiss()
        }

        /**
         * Clears the field and resets the error state. The button is disabled after the reset,
         * because setTipLimitAttributes(false) enables it.
         */
        fun onEditCrossClick() {
            customTipDialogBinding.customTipTextField.setText("")
            setTipLimitAttributes(false)
            AppCoreUtils.disableButton(customTipDialogBinding.customTipContinueButton)
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(customTipDialogBinding.customTipTextField, null)
        }

        fun onContinueClick() {
            // Strips the currency symbol to get a plain number, and treats an empty field as
            // "0.0". For example, with currency "$", "$12.50" becomes "12.50".
            val tipPrice = if (AppCoreUtils.isNotEmpty(customTipDialogBinding.customTipTextField.text.toString())) customTipDialogBinding.customTipTextField.text.toString().replace(reviewAndPayVM.currencyType!!, "") else "0.0"
            // With a maximum of 20.0, 12.5 is accepted and 25 shows the limit error and leaves the
            // dialog open.
            if (tipPrice.toDouble() > reviewAndPayVM.deliveryTipMaxValue!!) {
                setTipLimitAttributes(true)
            } else {
                setTipLimitAttributes(false)
                // The accepted amount is handed to the view model before the analytics calls and
                // dismiss().
                reviewAndPayVM.getCustomTipPrice(tipPrice.toDouble())
                AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "Home Delivery > Place Order")
                AnalyticsHelper.getInstance().setDataLayerValue("page.pageName", "Home Delivery > Review & Pay > Enter Tip")
                AnalyticsHelper.getInstance().trackBeacon("Continue", "Home Delivery", "Ordering > Checkout", "834")
                AnalyticsHelper.getInstance().setDataLayerValue("transaction.deliveryPartner", vendorID)
                // Only the first cart offer is reported to analytics.
                if (cartResponse != null && AppCoreUtils.isNotEmpty(cartResponse.cartOffers)) {
                    val offerList: List<CartOffer> = cartResponse.cartOffers
                    if (AppCoreUtils.isNotEmpty(offerList)) {
                        val cartOffers: CartOffer = offerList[0]
                        AnalyticsHelper.getInstance().setDataLayerValue("offers.id", cartOffers.offerId)
                        AnalyticsHelper.getInstance().setDataLayerValue("offers.name", cartOffers.name)
                        AnalyticsHelper.getInstance().setDataLayerValue("offers.status", "Offer Applied")
                        AnalyticsHelper.getInstance().setDataLayerValue("offers.type", AppCoreUtils.getOfferType(cartOffers.offerInfo))
                    }
                }
                AnalyticsHelper.getInstance().trackPageEventLabel("Home Delivery > Review & Pay", "Home Delivery > Place Order", "Ordering > Checkout", "830")
                dismiss()
            }
        }
    }

    /**
     * Handles a delete key press when just one character is left after the currency symbol. In
     * that case the whole field, symbol included, is emptied at once.
     */
    private fun setCustomTipChangeListener() {
        // Deleting the last digit also clears the currency symbol
        customTipDialogBinding.customTipTextField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val text = customTipDialogBinding.customTipTextField.text
                // For example, "$5" becomes "5", which has length 1, so the field is cleared;
                // "$55" is left to the normal delete.
                if (AppCoreUtils.isNotEmpty(text.toString()) && customTipDialogBinding.customTipTextField.text.toString().replace(reviewAndPayVM.currencyType!!, "").length == 1) {
                    customTipDialogBinding.customTipTextField.setText("")
                    setTipLimitAttributes(false)
                    AppCoreUtils.disableButton(customTipDialogBinding.customTipContinueButton)
                    // Returns false so the key event is not consumed and the default delete still
                    // runs, on the now empty field.
                    return@setOnKeyListener false
                }
            }
            false
        }

        customTipDialogBinding.customTipTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                McDLog.debug(CLASS_NAME, "Un-used Method")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                McDLog.debug(CLASS_NAME, "Un-used Method")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears a shown limit error, so it only stays visible until the user
                // changes the amount.
                setTipLimitAttributes(false)
                // A field holding only the currency symbol counts as empty, which disables
                // Continue and hides the clear icon.
                if (s.toString().replace(reviewAndPayVM.currencyType!!, "").isNotEmpty()) {
                    // Prefix the currency symbol once the first character is typed
                    if (s.length >= 1 && !s.toString().contains(reviewAndPayVM.currencyType!!)) updateDeliveryTipValue(s.toString())
                    AppCoreUtils.enableButton(customTipDialogBinding.customTipContinueButton)
                    customTipDialogBinding.clearTextIcon.visibility = View.VISIBLE
                    // The filter array is replaced on every non-empty change, so this
                    // CustomTipInputFilter is the only filter on the field.
                    customTipDialogBinding.customTipTextField.filters = arrayOf<InputFilter>(CustomTipInputFilter(reviewAndPayVM.currencyType!!, 2))
                } else {
                    // Runs after the reset at the top of this method, which had enabled the
                    // button, so an empty field ends with Continue disabled.
                    AppCoreUtils.disableButton(customTipDialogBinding.customTipContinueButton)
                    customTipDialogBinding.clearTextIcon.visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun setCustomPriceValue() {
        // setText fires the text watcher, so a stored value without the symbol gets the currency
        // prefix and enables Continue.
        customTipDialogBinding.customTipTextField.setText(reviewAndPayVM.customTipDialogPrice)
        // Puts the cursor after the pre-filled text.
        customTipDialogBinding.customTipTextField.setSelection(customTipDialogBinding.customTipTextField.text.toString().length)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            // Hides the soft keyboard when the dialog loses window focus. The cast requires the
            // dialog to be built with an Activity context.
            if (mContext != null) AppCoreUtilsExtended.forceHideKeyboard(mContext as Activity)
        }
    }

    /**
     * true shows the over-limit error and disables Continue; false restores the normal sub-header
     * and enables Continue.
     */
    private fun setTipLimitAttributes(isOutageError: Boolean) {
        if (isOutageError) {
            // Formats the maximum tip as currency in the configured app locale, for both the
            // visible text and the spoken description.
            val instance: NumberFormat? = NumberFormat.getCurrencyInstance(AppConfigurationManager.getConfiguration().locale)
            customTipDialogBinding.customTipSubHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.mcd_invalid_input_color))
            customTipDialogBinding.customTipSubHeaderText.text = String.format(mContext.getString(R.string.this_order_has_tip_limit_of_android), instance!!.format(reviewAndPayVM.deliveryTipMaxValue!!))
            customTipDialogBinding.customTipSubHeaderText.contentDescription = mContext.getString(R.string.error) + " " + String.format(mContext.getString(R.string.this_order_has_tip_limit_of_android), instance.format(reviewAndPayVM.deliveryTipMaxValue!!))
            customTipDialogBinding.customTipLimitError.visibility = View.VISIBLE
            customTipDialogBinding.customTipTextField.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.mcd_invalid_input_color)
            AppCoreUtils.disableButton(customTipDialogBinding.customTipContinueButton)
            // A polite live region lets screen readers announce the error text when it appears.
            ViewCompat.setAccessibilityLiveRegion(customTipDialogBinding.customTipSubHeaderText, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
        } else {
            customTipDialogBinding.customTipSubHeaderText.setTextColor(ContextCompat.getColor(mContext, R.color.mcd_primary_text))
            // The normal sub-header shows the view model's basketPrice.
            customTipDialogBinding.customTipSubHeaderText.text = String.format(mContext.getString(R.string.your_order_was_of_android), reviewAndPayVM.basketPrice.toString() + "")
            customTipDialogBinding.customTipSubHeaderText.contentDescription = String.format(mContext.getString(R.string.your_order_was_of_android), reviewAndPayVM.basketPrice.toString() + "")
            customTipDialogBinding.customTipLimitError.visibility = View.GONE
            customTipDialogBinding.customTipTextField.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.delivery_tip_select_background)
            AppCoreUtils.enableButton(customTipDialogBinding.customTipContinueButton)
        }
    }

    private fun updateDeliveryTipValue(value: String) {
        // Adds the currency symbol in front of the value. If the value starts with ".", it is
        // replaced by "0.", so typing "." gives "$0." and typing "5" gives "$5".
        val tipPrice = reviewAndPayVM.currencyType!! + (if (value.indexOf(".") == 0) "0." else value).replace(reviewAndPayVM.currencyType!!, "")
        customTipDialogBinding.customTipTextField.setText(tipPrice)
        // Moves the cursor to the end, since setText would otherwise leave it at the start, ahead
        // of the symbol.
        customTipDialogBinding.customTipTextField.setSelection(tipPrice.length)
    }
}
