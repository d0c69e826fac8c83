package com.ralnotra.payments.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.payments.R

/**
 * The rows of the payment methods list: one per saved card or account, with its art and name; in
 * edit mode each row shows its remove button. A tap on the remove button goes to the listener with
 * the row's position (the row's own tap is the list's item click).
 */
class PaymentCardListAdapter(
    private val context: Context?,
    private val items: List<Any?>?,
    private val cardConfig: Any?,
    private val isCardsVisible: Boolean,
    private val listener: ListViewClickListener?,
    private val fromReviewAndPay: Boolean
) : BaseAdapter() {

    /** Told of a tap on a row's remove button. */
    interface ListViewClickListener {
        fun onItemViewClick(view: View?, position: Int)
    }

    private var editMode = false
    private var cashEnabled = false
    private var cashSelected = false
    private var splitCheckoutError = false
    private var fromBasket = false
    private var disabledCardIds: List<Int>? = null

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setCashEnabled(cashEnabled: Boolean) {
        this.cashEnabled = cashEnabled
    }

    fun setCashSelected(cashSelected: Boolean) {
        this.cashSelected = cashSelected
    }

    /** The split-checkout state: which cards (by customer payment method id) can't pay this order. */
    fun setSplitPaymentData(splitCheckoutError: Boolean, fromBasket: Boolean, disabledCardIds: List<Int>?) {
        this.splitCheckoutError = splitCheckoutError
        this.fromBasket = fromBasket
        this.disabledCardIds = disabledCardIds
    }

    fun setLinkedPaymentConfigChange(splitCheckoutError: Boolean, fromBasket: Boolean, disabledCardIds: List<Int>?) {
        setSplitPaymentData(splitCheckoutError, fromBasket, disabledCardIds)
    }

    /** With cash on, a last row after the cards and accounts: paying at the restaurant. */
    override fun getCount(): Int = (items?.size ?: 0) + if (cashEnabled) 1 else 0

    override fun getItem(position: Int): Any? = items?.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(context ?: parent.context).inflate(R.layout.payment_method_card_row, parent, false)
        val item = getItem(position)
        val name = row.findViewById<TextView>(R.id.paymentMethodCardName)
        val image = row.findViewById<ImageView>(R.id.paymentMethodCardImage)
        val remove = row.findViewById<View>(R.id.paymentMethodRemoveButton)
        row.alpha = 1f
        image.setImageDrawable(null)
        when (item) {
            is PaymentCard -> {
                name.text = DataSourceHelper.getPaymentModuleInteractor().getPaymentCardDisplayName(item) ?: item.nickName
                image.setImageResource(DataSourceHelper.getPaymentModuleInteractor()
                    .getPaymentIconResource(item.paymentMethodId, item.nickName, item.schema))
                val disabled = fromBasket && splitCheckoutError && disabledCardIds?.contains(item.customerPaymentMethodId) == true
                row.alpha = if (disabled) 0.5f else 1f
            }
            is PaymentAccount -> name.text = item.nickName ?: item.schema
            else -> name.text = if (position == (items?.size ?: 0)) (context ?: parent.context).getString(R.string.cash_text) else null
        }
        remove.visibility = if (editMode) View.VISIBLE else View.GONE
        remove.setOnClickListener { listener?.onItemViewClick(it, position) }
        return row
    }
}
