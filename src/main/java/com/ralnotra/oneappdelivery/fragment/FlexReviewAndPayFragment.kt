package com.ralnotra.oneappdelivery.fragment

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.activity.OneAppDeliveryActivity
import com.ralnotra.oneappdelivery.model.OneAppDeliveryTipData
import com.ralnotra.oneappdelivery.model.Status
import com.ralnotra.oneappdelivery.util.CustomTipDialog
import com.ralnotra.oneappdelivery.util.OneAppDeliveryHelper
import com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM

/**
 * Flex delivery's review and pay (OneAppDeliveryActivity's fragment): the delivery address chosen
 * before, the basket as the server totals it for the delivery, the courier tip, the phone number
 * and the payment method; Place order hands the delivery order to the order module's
 * confirmation screen ("INTERMEDIATE_ANIMATION"), which places it and answers a failure
 * (250414), told here.
 */
class FlexReviewAndPayFragment : ReviewAndPayFlexFragmentExtended() {

    /** The basket once the server has totalled it (null before). */
    private var totalledCart: Cart? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        deliveryActivity = requireActivity() as OneAppDeliveryActivity
        viewModel = ViewModelProvider(deliveryActivity).get(ReviewAndPayVM::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.flex_review_pay_fragment, container, false)
        binding.setReviewAndPayVM(viewModel)
        binding.setCallbacks(ClickHandler())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val delivery = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        placeId = delivery?.placeId
        binding.reviewAndPayDeliveryAddressBinding.reviewAndPayDeliveryAddressText.text = delivery?.address
        binding.countryCode.text = OneAppDeliveryHelper.getCountryCodeFromCache().dialCode
        binding.reviewAndPayPhoneNumberTextField.setText(OneAppDeliveryHelper.getPersistedDeliveryPhoneNumber())
        binding.reviewAndPayDeliveryTipBinding.tipOptionOther.setOnClickListener { showCustomTipDialog() }
        // The preset tips: one row a configured value (at most four), in positions 1 to 4.
        val presets = AppConfigurationManager.getInstance().getValue<List<*>?>("ordering.delivery.oneAppDelivery.tip.configDefaultValues.values")?.size ?: 0
        presetTips().forEachIndexed { index, option ->
            option.visibility = if (index < presets) View.VISIBLE else View.GONE
            option.text = if (viewModel.isDeliveryTipPercentage()) getString(R.string.delivery_tip_percent, viewModel.getDeliveryPercentageValues(index))
                else DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(viewModel.getDeliveryTipValues(index) ?: 0.0)
            option.setOnClickListener { choosePresetTip(index + 1) }
        }
        setDeliveryOptionsLayoutOrientation()
        showTipChoice()
        showNotificationDeliveryFeesChanged()

        // The basket as the server totals it with this delivery; the payment method follows the
        // total (none is needed for a total of zero).
        viewModel.getValidateCartResponse().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS && resource.data != null) {
                cart = resource.data!!.first!!
                totalledCart = cart
                viewModel.setBasketPrice(DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(getSubTotalPrice(cart) ?: 0.0))
                showTipChoice()
                setData(cart)
                checkAndUpdateBagfeeProduct(cart)
                viewModel.getPaymentCards(0, cartTotal <= 0.0)
            }
        }
        viewModel.getPaymentCard().observe(viewLifecycleOwner) { handlePaymentCardResponse(it) }
        viewModel.getPaymentAccResponse().observe(viewLifecycleOwner) { handleAccountResponse(it) }
        viewModel.getCustomTipPrice().observe(viewLifecycleOwner) { tip -> applyCustomTip(tip) }
        // The phone field's edits (its binding hands them to the view model): a number that has
        // become valid clears the error shown for it and is kept with the delivery address.
        viewModel.getClearPhoneVisibilityMutableLiveData().observe(viewLifecycleOwner) { phone ->
            val dialCode = OneAppDeliveryHelper.getCountryCodeFromCache().dialCode
            if (isValidInput(OneAppDeliveryHelper.getPhoneNumberWithoutCountryCode(phone, dialCode))) {
                updateDeliveryPhoneNumber(dialCode, viewModel.getSelectedDeliveryOption(OneAppDeliveryHelper.getDSPID() ?: "").toString())
            }
        }
        viewModel.validateCart(null)
    }

    private fun showCustomTipDialog() {
        CustomTipDialog(requireContext(), R.style.Theme_McD_Transparent_bottomSheet, viewModel,
            totalledCart, OneAppDeliveryHelper.getDSPID()).show()
    }

    /** The custom tip given in the tip sheet: kept as the tip chosen, shown, and added to the total. */
    private fun applyCustomTip(tip: Double?) {
        if (tip == null) {
            return
        }
        val tipData = viewModel.getDeliveryTipSelectData() ?: OneAppDeliveryTipData()
        tipData.setDeliveryTipPosition(0)
        tipData.setCustomPrice(tip)
        viewModel.setDeliveryTipSelectData(tipData)
        showTipChoice()
        handDeliveryTipErrorView()
        totalledCart?.let { setTotalPrice(it) }
    }

    private fun presetTips(): List<McDTextView> = binding.reviewAndPayDeliveryTipBinding.let {
        listOf(it.tipOptionOne, it.tipOptionTwo, it.tipOptionThree, it.tipOptionFour)
    }

    /** A preset tip tapped: kept as the tip chosen (in place of a custom one), shown, and added to the total. */
    private fun choosePresetTip(position: Int) {
        val tipData = OneAppDeliveryTipData()
        tipData.setDeliveryTipPosition(position)
        viewModel.setDeliveryTipSelectData(tipData)
        showTipChoice()
        handDeliveryTipErrorView()
        totalledCart?.let { setTotalPrice(it) }
    }

    /**
     * The tip chosen (a preset's position, 5 for the custom tip, 0 for none) marked in the tip row
     * and shown as the summary's tip: a preset's amount, or its percentage of the subtotal.
     */
    private fun showTipChoice() {
        val chosen = viewModel.selectedDeliveryTip
        presetTips().forEachIndexed { index, option -> option.isSelected = chosen == index + 1 }
        binding.reviewAndPayDeliveryTipBinding.tipOptionOther.isSelected = chosen == 5
        setDeliveryTipAmount(when {
            chosen !in 1..4 -> viewModel.getCustomTipCachePrice()
            viewModel.isDeliveryTipPercentage() -> OneAppDeliveryHelper.getFormattedTipPricePercentage(
                viewModel.getDeliveryTipValues(chosen - 1) ?: 0.0, getSubTotalPrice(totalledCart) ?: 0.0)
            else -> DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(viewModel.getDeliveryTipValues(chosen - 1) ?: 0.0)
        })
    }

    /** Builds the delivery order with the payment chosen and hands it to the confirmation screen. */
    private fun placeOrder() {
        val delivery = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        val phone = OneAppDeliveryHelper.getPhoneNumberWithoutCountryCode(
            binding.reviewAndPayPhoneNumberTextField.text.toString(), OneAppDeliveryHelper.getCountryCodeFromCache().dialCode)
        OneAppDeliveryHelper.persistDeliveryPhoneNumber(PhoneNumberUtils.stripSeparators(phone))
        val notes = binding.reviewAndPayDeliveryInstructionsBinding.reviewAndPayDeliveryInstructionsText.text.toString()
        val payment = viewModel.getOrderPaymentData(null)
        val request = OneAppDeliveryHelper.getPlaceOrderRequest(notes, getTipValue(), delivery?.estimateId ?: "", payment,
            OneAppDeliveryHelper.getCountryCodeFromCache().dialCode + PhoneNumberUtils.stripSeparators(phone),
            viewModel.getSelectedDeliveryOption(OneAppDeliveryHelper.getDSPID() ?: ""))
        val intent = Intent()
        intent.putExtra("DELIVERY_ORDER_REQUEST_INFO", DataPassUtils.getInstance().putData(request))
        intent.putExtra("PAYMENT_PREFERRED_CARD_ID", payment.customerPaymentMethodId)
        DataSourceHelper.getOrderModuleInteractor().launch("INTERMEDIATE_ANIMATION", intent, deliveryActivity, PLACE_ORDER,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    /** The placing screen's failure (its activity hands the answer on): the exception, kept in DataPassUtils under the extra's key, told with the app's message for it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PLACE_ORDER && resultCode == 250414) {
            val error = DataPassUtils.getInstance().getData(data?.getIntExtra("INTERMEDIATE_EXCEPTION", 0) ?: 0) as? McDException
            DataSourceHelper.getOrderModuleInteractor().handleDeliveryCheckedOutOrderResponse(deliveryActivity, null, error)
        }
    }

    /** The clicks of the review-and-pay binding and of its address, instructions and summary sections. */
    interface FlexReviewAndPayClickHandler {
        fun onLayoutClick()
        fun onLinkClick(view: View?)
        fun onPrivacyLinkClick()
        fun onCaliforniaLinkClick()
        fun selectPaymentCard()
        fun onCountryCodeClicked()
        fun onCrossClick()
        fun onPlaceOrderClick()
    }

    inner class ClickHandler : FlexReviewAndPayClickHandler {
        override fun onLayoutClick() {
            AppCoreUtilsExtended.hideKeyboard(deliveryActivity)
        }

        /** Learn more opens the payment disclaimer's page; the privacy policy link its configured page. */
        override fun onLinkClick(view: View?) {
            if (view?.id == R.id.reviewAndPayLearnMoreLink) {
                launchLearnMoreDisclaimerModel()
            } else if (view?.id == R.id.reviewAndPayPrivacyPolicyLink) {
                handleClickableLink(AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"))
            }
        }

        override fun onPrivacyLinkClick() {
            handleClickableLink(AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"))
        }

        /** The code names no page for the California notice: nothing opens. */
        override fun onCaliforniaLinkClick() {
        }

        override fun selectPaymentCard() {
            AppCoreUtilsExtended.navigateToPaymentScreen(deliveryActivity, -1, null)
        }

        /** The code has no country code screen: the configured or stored code stays. */
        override fun onCountryCodeClicked() {
        }

        override fun onCrossClick() {
            binding.reviewAndPayPhoneNumberTextField.setText("")
        }

        override fun onPlaceOrderClick() {
            if (viewModel.preventDoubleClick() || !isValidPhoneNumberAndTip()) {
                return
            }
            placeOrder()
        }
    }

    companion object {
        /** The request code of the placing screen, as the order summary's. */
        private const val PLACE_ORDER = 7010
    }
}

/** Saving the delivery phone number, instructions and option with the customer's address. */
internal class SaveDeliveryAddressObserver(private val fragment: ReviewAndPayFlexFragmentExtended) : McDObserver<HashMapResponse>() {
    override fun onResponse(response: HashMapResponse) {
    }

    override fun onError(exception: McDException) {
        McDLog.error(exception)
    }
}

/** Whether Google Pay is ready: the payment method shown follows the wallet's preference then. */
internal class GooglePayReadyCallback(private val fragment: ReviewAndPayFlexFragmentExtended, private val wallet: PaymentWallet?) :
    GooglePayHelper.GooglePayCallback {
    override fun onResult(isAvailable: Boolean, paymentMethod: PaymentMethod?, googlePayConfiguration: GooglePayConfiguration?) {
        if (wallet != null) {
            fragment.viewModel.setPaymentPreference(wallet)
        }
    }
}
