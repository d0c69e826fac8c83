package com.ralnotra.mcdcoreapp.aet

import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.mcdcoreapp.R

/**
 * The suggestive sell sheet shown over the basket: a header and sub header with "Add to order",
 * which tells the listener, and "No thanks", which only closes the sheet.
 * [priceType] is handed back to the listener with the tap.
 */
class SuggestiveSaleBottomSheetDialog(context: Context, theme: Int, private val priceType: Int) :
    BottomSheetDialog(context, theme) {

    /** Told when the customer accepts the suggestion. */
    interface AddItemToOrderListener {
        fun onAddItemToOrder(priceType: Int)
    }

    private var addItemToOrderListener: AddItemToOrderListener? = null

    fun setAddItemToOrderListener(listener: AddItemToOrderListener?) {
        addItemToOrderListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_suggestive_sale)
        findViewById<Button>(R.id.suggestive_sale_add)?.setOnClickListener {
            dismiss()
            addItemToOrderListener?.onAddItemToOrder(priceType)
        }
        findViewById<Button>(R.id.suggestive_sale_no_thanks)?.setOnClickListener { dismiss() }
    }
}
