/*
 * Shows the order summary as a Compose screen and turns its clicks into navigation: the restaurant
 * picker, the FAQ web page, the payment screen, or a handler supplied from outside. It then
 * handles the results of the activities it started, told apart by request code. The split-payment
 * flag, the flow key and the cash choice are read in onViewCreated, and openPaymentScreen and the
 * result handling use them later. Payment details are fetched again when the view is created, on
 * every resume and after each successful payment result.
 */
package com.ralnotra.orderv2.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.adyen.checkout.components.ComponentError
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.summary.components.OrderSummaryScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSummaryFragment : Fragment() {

    val viewModel: OrderSummaryViewModel by viewModels()
    private var isSplitPaymentError = false
    /**
     * Left null only when there is no arguments bundle and the host is not a McDBaseActivity. A
     * value of 0 selects request code 1001, and any other value, null included, selects 1002.
     */
    private var fromFlow: Int? = null

    private var isCashPayment = false

    private var splitPayments: List<Payment> = listOf()
    private var googlePayToken: String? = null

    /**
     * Gets every click type that clickListener does not handle itself. It is set through
     * setClickHandler, and while unset those clicks are dropped.
     */
    private var clickHandler: ((ClickEventType) -> Unit)? = null

    fun getSummaryViewModel(): OrderSummaryViewModel = viewModel

    private val clickListener: (ClickEventType) -> Unit = { clickEventType: ClickEventType ->
        when (clickEventType) {
            ClickEventType.ADDRESS -> openAddressPicker()
            ClickEventType.PAYMENT_DISCLAIMER -> showFaqFragment()
            ClickEventType.PAYMENT_METHOD -> {
                openPaymentScreen()
                // The flag is cleared after the payment screen is launched, so the screen counts
                // as having no payment added until a result comes back.
                viewModel.paymentAdded.value = false
            }

            else -> clickHandler?.invoke(clickEventType)
        }
    }


    /**
     * A null address falls back to the localized "select location" string. The store screen is
     * told it was opened from the basket and whether to filter to locations open now.
     */
    private fun buildStoreArgs(address: String?, storeId: Long, filterOpenNow: Boolean): Bundle {
        return Bundle().apply {
            putLong("STORE_ID", storeId)
            putString(
                "STORE_ADDRESS",
                address ?: getString(R.string.pick_up_select_location)
            )
            putBoolean("IS_FROM_ORDER_BASKET", true)
            putBoolean("SEE_OPEN_NOW_LOCATION", filterOpenNow)
        }
    }

    private fun handleGooglePayResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // Google Pay reported an error
            7001 -> {
                val errorDto = data?.getIntExtra("GOOGLE_PAY_ERROR", -1)
                    ?.let { DataPassUtils.getInstance().getData(it) } as ComponentError
            }

            // Google Pay token received
            8001 -> {
                // The token is kept in the field and also in the shared cache. An order is placed
                // only while the fragment still has a context.
                googlePayToken = data?.getStringExtra("GOOGLE_PAY_TOKEN")
                LocalCacheManager.getSharedInstance().putString("GOOGLE_PAY_TOKEN", googlePayToken)
                if (context != null) {
                    viewModel.handlePlaceOrder(requireContext(),viewLifecycleOwner)
                }
            }
        }
    }

    private fun openAddressPicker() {
        val orderSummaryData = viewModel.buildOrderSummaryData()
        val currentAddress = orderSummaryData.restaurant.address?.addressLine1
        // The open-now filter is switched on when the current restaurant is reported closed.
        val bundle = buildStoreArgs(
            currentAddress ?: "",
            viewModel.getStoreId(),
            viewModel.isRestaurantClosed(orderSummaryData.restaurant)
        )
        val intent = Intent().apply {
            putExtra("IS_FLOW_FROM_ORDER_SUMMARY", true)
            putExtras(bundle)
        }
        launchRestaurantSearch(intent)
    }

    private fun showFaqFragment() {
        // Nothing happens when the network is down or the host is not a BaseActivity.
        if (AppCoreUtils.isNetworkAvailable() && activity is BaseActivity) {
            val faqUrl = ServerConfig.getSharedInstance().getValueForKey("urls.faq") as String?
            val fragment = McDWebFragment.newInstanceWithBackButton(faqUrl, false, true, false)
            (activity as? BaseActivity)?.replaceFragment(
                fragment,
                "NUTRITION_DISCLAIMER_FRAGMENT",
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    private fun openPaymentScreen() {
        val bundle = Bundle()
        bundle.putBoolean("CHECKOUT_FLOW_FROM_PAYMENT_SUMMARY", true)
        // In the split-payment error case, the card ids are handed over through DataPassUtils and
        // only the returned int handle goes in the bundle.
        if (isSplitPaymentError) {
            bundle.putBoolean("FOUNDATIONAL_CHECK_IN_SPLIT_PAYMENT_ERROR", true)
            bundle.putInt(
                "SPLIT_PAYMENT_CARDS",
                DataPassUtils.getInstance().putData(viewModel.getPaymentMethodIds(splitPayments))
            )
        }
        // The flow key is forwarded only when it is set and not 0. For example, fromFlow = 3 puts
        // "from key" = 3 and uses code 1002. fromFlow = 0 puts no key and uses 1001. A null value
        // puts no key and uses 1002.
        if (fromFlow == null || fromFlow != 0) {
            fromFlow?.let {
                bundle.putInt("from key", it)
            }
        }
        val paymentRequestCode =
            getPaymentRequestCode(fromFlow)
        AppCoreUtilsExtended.navigateToPaymentScreen(activity, paymentRequestCode, bundle)
    }

    private fun launchRestaurantSearch(bundle: Intent) {
        // Opens the restaurant module's search screen with request code 105 and a slide-in-right
        // animation.
        DataSourceHelper.getRestaurantModuleInteractor().launch(
            "RESTAURANT_SEARCH",
            bundle, context,
            105,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        )
    }

    private fun getPaymentRequestCode(fromKey: Int?) =
        if (fromKey == null || fromKey != 0) {
            1002
        } else {
            1001
        }

    fun setClickHandler(handler: (ClickEventType) -> Unit) {
        clickHandler = handler
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4141 carries Google Pay outcomes, and 1001/1002 carry payment-screen results, which
        // match the codes chosen by getPaymentRequestCode.
        when (requestCode) {
            4141 -> {
                handleGooglePayResult(resultCode, data)
            }

            1002, 1001 -> {
                // Cancelled results and results without data are ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The cash choice is written to the host activity and to the cache, so
                    // onViewCreated can restore it from the activity later.
                    isCashPayment =
                        data.getBooleanExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                    (activity as? McDBaseActivity)?.setCashPaymentSelected(isCashPayment)
                    LocalCacheManager.getSharedInstance()
                        .putBoolean("CURRENT_PAYMENT_TYPE_CASH", isCashPayment)
                    // A payment method id is read only for non-cash payments. For cash the
                    // selected id is null.
                    val id = if (!isCashPayment) data.getStringExtra(
                        "CUSTOMER_PAYMENT_METHOD_ID"
                    ) else null
                    context?.let {
                        // The result is applied first and the selection set second, and only then
                        // are payment details fetched again.
                        viewModel.onPaymentResult(data,it)
                        viewModel.setSelectedPaymentId(id)
                        viewModel.getPaymentDetails(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Details are requested before composition starts. onResume requests them again, so a
        // first display can fetch twice.
        context?.let { viewModel.getPaymentDetails(it) }

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, which follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    OrderSummaryScreen(viewModel, clickListener)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let { viewModel.getPaymentDetails(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // getBoolean gives false when the key is missing, so the flag is true only when it was
        // passed explicitly.
        isSplitPaymentError = args?.getBoolean("FOUNDATIONAL_CHECK_IN_SPLIT_PAYMENT_ERROR") == true
        isCashPayment = (activity as? McDBaseActivity)?.isCashPaymentSelected() == true
        // When arguments exist, getInt returns 0 for a missing key. The activity intent is used as
        // a fallback only when there is no arguments bundle.
        fromFlow = args?.getInt("from key") ?: (activity as? McDBaseActivity)?.intent?.getIntExtra("from key", 0)
    }
}
