/*
 * Lists subcategory titles as selectable tabs, using data binding to a PLPViewModel. On each bind
 * the adapter asks the view model whether that position is selected and styles the title to match.
 * A tap rebinds every row and publishes the tapped position to mFirstViewPositionLiveData. Only
 * the size of subCategories is read here; the titles come from the layout's bindings to the view
 * model and the position.
 */
package com.ralnotra.orderv2.plpredesign.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.PlpSubcategoryExpandedTabItemV2Binding
import com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel

class SubCategoryExpandedAdapter(private val plpViewModel: PLPViewModel, private var subCategories: ObservableArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type inflates the same layout, so the cast to the generated binding always
        // matches.
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.plp_subcategory_expanded_tab_item_v2,
            viewGroup,
            false
        ) as PlpSubcategoryExpandedTabItemV2Binding
        return SubCategoryExpandedTabViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SubCategoryExpandedTabViewHolder) {
            val holder = viewHolder
            holder.bindTitle(plpViewModel, position)
            holder.setClickListener(View.OnClickListener {
                // Rebinding all rows makes each one call isSelectedSubCategory again and restyle
                // its title.
                notifyDataSetChanged()
                plpViewModel.mFirstViewPositionLiveData.value = position
            })
        }
    }

    override fun getItemCount(): Int {
        return subCategories.size
    }

    class SubCategoryExpandedTabViewHolder(var binding: PlpSubcategoryExpandedTabItemV2Binding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindTitle(mPlpViewModel: PLPViewModel, position: Int) {
            binding.setPlpViewModel(mPlpViewModel)
            binding.setPosition(position)
            // Applies the view model and position right away, so the title text is in place before
            // its style is set below.
            binding.executePendingBindings()
            val isSelected = mPlpViewModel.isSelectedSubCategory(position)
            val resId: Int = if (isSelected) {
                R.style.Theme_McD_Order_SubCategory_Tab_Title_selected
            } else {
                R.style.Theme_McD_Order_SubCategory_Tab_Title
            }
            TextViewCompat.setTextAppearance(
                binding.plpSubcategoryItemTitleText,
                resId
            )
            // The typeface is set after the text appearance, so the style's own font settings
            // cannot override the bold or regular weight.
            if (isSelected) {
                binding.plpSubcategoryItemTitleText.typeface = Typeface.DEFAULT_BOLD

            } else {
                binding.plpSubcategoryItemTitleText.typeface = Typeface.DEFAULT

            }
        }

        fun setClickListener(onClickListener: View.OnClickListener?) {
            binding.plpSubcategoryItemLayout.setOnClickListener(onClickListener)
        }

    }
}
