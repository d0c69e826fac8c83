/*
 * Binds product search results into RecyclerView rows showing name, price, calorie range and
 * image. For each row it finds the product's own option (the one whose id equals the product id)
 * and derives the price and energy text from it. A click listener must be supplied through
 * setItemClickListener before any row is tapped.
 */
package com.ralnotra.orderv2.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.ItemSearchResultBinding
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.ImageUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class SearchAdapter(val searchList: ArrayList<Product>) :
    RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    /**
     * lateinit with no default, so a row tap before setItemClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val viewBinding = ItemSearchResultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val currentItem = searchList[position]
        holder.binding.searchResultName.text = currentItem.name
        // The currency is fixed to US dollars with exactly two decimals, while the number pattern
        // and symbol placement still follow the device's default locale.
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = Currency.getInstance(Locale.US)
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
        // The first option whose id equals the product id supplies the price, and its value is
        // divided by 100 before formatting.
        val priceProductOption = currentItem.options.filter { it.id == currentItem.id }
        val priceAmount = priceProductOption?.get(0)?.price
        val totalPrice = priceAmount?.div(100)
        holder.binding.searchResultPrice.text = totalPrice?.let { numberFormat.format(it) }
        val calorieProductOption = currentItem.options.filter { it.id == currentItem.id }
        // Energy values are divided by 1000.00, so an option with minEnergy 250000 and maxEnergy
        // 540000 yields "250.0 / 540.0".
        val minCalorieCount = calorieProductOption?.get(0)?.minEnergy?.div(1000.00)
        val maxCalorieCount = calorieProductOption?.get(0)?.maxEnergy?.div(1000.00)
        var calorieTitle = ""
        var calorieContentDescription = ""
        // Differing bounds are shown as a range; equal bounds show a single value with a "Cal."
        // suffix, for example "250.0 Cal.".
        calorieTitle = if (minCalorieCount!=maxCalorieCount) {
            "$minCalorieCount / $maxCalorieCount"
        } else if (minCalorieCount==maxCalorieCount){
            "$minCalorieCount Cal."
        }else{
            ""
        }
        calorieContentDescription = if (minCalorieCount!=maxCalorieCount) {
            "$minCalorieCount / $maxCalorieCount"
        } else if (minCalorieCount==maxCalorieCount){
            "$minCalorieCount"
        }else{
            ""
        }
        // The spoken text is the number or range followed by the acs_calories string, so screen
        // readers hear the unit instead of the abbreviation shown on screen.
        holder.binding.searchResultCalories.contentDescription =
                calorieContentDescription +
                holder.itemView.context.getString(
                R.string.acs_calories
            )
        holder.binding.searchResultCalories.text = calorieTitle


        // The image URL gets the 180 variant suffix from ImageUtils, which also manages the
        // shimmer placeholder while the image loads.
        val imageUrl = ImageUtils.appendUnderscore180(currentItem.image.toString())
        val productImageView =  holder.binding.foodImage
        val shimmerSkeletonView =  holder.binding.shimmerSkeletonView
        ImageUtils.setProductImage(imageUrl,productImageView,shimmerSkeletonView)

        // The listener receives the row's root view and the position captured at bind time, not
        // the view passed to the lambda.
        holder.itemView.setOnClickListener { view ->
            itemClickListener.onItemClick(holder.itemView, position)
        }


    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    fun setItemClickListener(searchItemClickListener: OnItemClickListener) {
        itemClickListener = searchItemClickListener
    }

    inner class SearchViewHolder(val binding: ItemSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root)
}
