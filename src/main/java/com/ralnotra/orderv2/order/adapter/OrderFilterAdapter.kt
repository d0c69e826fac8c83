/*
 * Shows exactly one product tile whose title and calorie text come from fixed strings held by the
 * adapter. onCreateViewHolder inflates a data-binding layout and hands the adapter to the holder,
 * which reads those strings and the column count when binding.
 */
package com.ralnotra.orderv2.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.OrderPlpDefaultItemV2Binding

class OrderFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed sample values; every bind writes these same strings, whatever the position.
     */
    private val productTitle = "Big Mac"
    private val calorieInfo = "100 cal"
    private val gridColumns = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DefaultViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: OrderPlpDefaultItemV2Binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.order_plp_default_item_v2,
                parent, false)
        // The holder is a nested class, so it receives the adapter explicitly in order to read the
        // adapter's private title, calorie text and column count.
        return DefaultViewHolder(itemBinding, this@OrderFilterAdapter)
    }

    override fun getItemCount(): Int {
        return 1
    }


    class DefaultViewHolder(
        private val binding: OrderPlpDefaultItemV2Binding,
        val orderFilterAdapter: OrderFilterAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Restores full opacity and re-enables the add button, then sizes the image as a square
         * one column wide; with a 1080-pixel screen and 2 columns it becomes 540 by 540.
         */
        fun bind() {
            binding.productImage.setAlpha(1.0f)
            binding.addButton.isEnabled = true
            val screenWidth = AppCoreUtilsExtended.getScreenWidth()
            val gridParams = binding.productImage.layoutParams
            gridParams.width = screenWidth / orderFilterAdapter.gridColumns
            gridParams.height = screenWidth / orderFilterAdapter.gridColumns
            binding.productImage.setLayoutParams(gridParams);
            binding.productTitle.setText(orderFilterAdapter.productTitle)
            binding.caloriePriceInfo.setText(orderFilterAdapter.calorieInfo)
        }
    }

}
