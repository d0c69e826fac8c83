package com.ralnotra.payments.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.payments.core.PaymentCardOperationImpl

/**
 * The sheet where the customer picks the card that pays with the code (linked payment): one row
 * per card, the selected one checked; the pick goes to the listener with the card's stored id and
 * closes the sheet.
 */
class LinkedPaymentBottomSheetDialog(
    context: Context?,
    private val cards: List<PaymentCard>,
    private val selectedId: String?,
    private val cardOperation: PaymentCardOperationImpl?,
    private val listener: OnLinkedPaymentSelectListener?,
    private val selectionNoLongerAvailable: Boolean
) : BottomSheetDialog(context!!) {

    /** Told of the card picked in the sheet. */
    interface OnLinkedPaymentSelectListener {
        fun onPaymentCardClick(card: PaymentCard?, cardId: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        for (card in cards) {
            val row = RadioButton(context)
            row.text = card.nickName
            row.isChecked = card.storedPaymentId == selectedId
            row.setOnClickListener {
                listener?.onPaymentCardClick(card, card.storedPaymentId)
                dismiss()
            }
            list.addView(row)
        }
        setContentView(list)
    }

    /** The sheet of the cards that the device's own wallet accepts, shown as a dialog fragment. */
    class OemPaySheet(val cards: List<OemPayCard>) {
        fun show(manager: FragmentManager?, tag: String) {
            if (manager != null) {
                Sheet().show(manager, tag)
            }
        }
    }

    /** The dialog fragment that holds the sheet. */
    class Sheet : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())
    }

    companion object {
        @JvmStatic
        fun newInstance(cards: List<OemPayCard>): OemPaySheet = OemPaySheet(cards)
    }
}

/** A card that the device's own wallet (OEM pay) accepts. */
class OemPayCard
