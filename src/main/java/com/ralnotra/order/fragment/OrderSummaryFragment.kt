package com.ralnotra.order.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The order's summary at checkout: what the basket's checkout puts in the basket holder's place
 * (OrderModuleImplementation.checkFragmentType's summary, 3; back pops it off the basket). It shows
 * the basket's cart as the restaurant priced it (OrderHelper's cart), the payment and Place order.
 * The payment is the one the app keeps, as the order domain reads it: cash (paid at the restaurant)
 * when "CURRENT_PAYMENT_TYPE_CASH" is set, else the wallet's preferred card; the payment row opens
 * the payment methods screen as the basket's checkout (request 1002), whose answer McDBaseActivity
 * hands back here. Place order opens the placing screen (ROAIntermediateAnimationActivity) with the
 * payment in the extras that it reads; its failure answer (250414/250415) is told here.
 */
class OrderSummaryFragment : McDBaseFragment() {

    private lateinit var totalView: TextView
    private lateinit var paymentView: TextView
    private lateinit var placeOrderButton: Button
    private var cashSelected = false
    private var paymentCard: PaymentCard? = null
    private var chosenCardId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_checkout_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        totalView = view.findViewById(R.id.order_summary_total_value)
        paymentView = view.findViewById(R.id.order_summary_payment)
        placeOrderButton = view.findViewById(R.id.order_summary_place_order)
        OrderHelper.getCart()?.let { totalView.text = OrderingManager.getInstance().getPriceFormat(it.totalValue) }
        paymentView.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("CHECKOUT_FLOW_FROM_PAYMENT_SUMMARY", true)
            AppCoreUtilsExtended.navigateToPaymentScreen(activity, 1002, bundle)
        }
        placeOrderButton.setOnClickListener { placeOrder() }
        cashSelected = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("CURRENT_PAYMENT_TYPE_CASH", false)
        showPayment()
    }

    /** Cash, else the chosen or the wallet's preferred card; with neither, a payment is to be chosen first. */
    private fun showPayment() {
        if (cashSelected) {
            paymentView.setText(R.string.cash_text)
            placeOrderButton.isEnabled = true
            return
        }
        AccountDataSourceConnector.getInstance().getPaymentWallet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ wallet ->
                val cards = wallet.paymentCards.orEmpty()
                paymentCard = cards.firstOrNull { it.customerPaymentMethodId == chosenCardId } ?: cards.firstOrNull { it.isPreferred }
                val card = paymentCard
                if (isFragmentAlive && card != null) {
                    paymentView.text = getString(R.string.order_summary_pay_with,
                        DataSourceHelper.getPaymentModuleInteractor().getPaymentCardDisplayName(card) ?: card.nickName)
                    placeOrderButton.isEnabled = true
                }
            }, { error -> showErrorNotification(error.message, false, true, AlertType.ERROR) })
    }

    private fun placeOrder() {
        CartViewModel.getInstance().modifiedCart = OrderHelper.getCart()
        val intent = Intent(requireContext(), ROAIntermediateAnimationActivity::class.java)
        intent.putExtra("CURRENT_PAYMENT_TYPE_CASH", cashSelected)
        intent.putExtra("PAYMENT_PREFERRED_CARD_ID", if (cashSelected) 0 else paymentCard?.customerPaymentMethodId ?: 0)
        startActivityForResult(intent, PLACE_ORDER)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 1001 || requestCode == 1002) && resultCode == Activity.RESULT_OK && data != null) {
            cashSelected = data.getBooleanExtra("CURRENT_PAYMENT_TYPE_CASH", false)
            chosenCardId = data.getIntExtra("CUSTOMER_PAYMENT_METHOD_ID", 0)
            showPayment()
        } else if (requestCode == PLACE_ORDER && (resultCode == 250414 || resultCode == 250415)) {
            // The placing screen's failure: the exception is kept in DataPassUtils under the extra's key.
            val error = DataPassUtils.getInstance().getData(data?.getIntExtra("INTERMEDIATE_EXCEPTION", 0) ?: 0) as? McDException
            val message = error?.let { OrderDataSourceConnector().getThreeDSLocalizedMessageAndShowDialog(it).first }
            showErrorNotification(message ?: getString(R.string.error_generic), false, true, AlertType.ERROR)
        }
    }

    companion object {
        /** The request code of the placing screen. */
        private const val PLACE_ORDER = 7010
    }
}
