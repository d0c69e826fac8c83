/*
 * Keeps the selected row as a position inside the adapter, which a tap sets and each bind compares
 * against. DiffUtil decides which rows changed when a new list is submitted.
 */
package com.ralnotra.orderv2.pdpredesign.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.databinding.SinglePdpRowLayoutBinding
import com.ralnotra.orderv2.ui.model.ChoiceOption

/**
 * The choice list of a single-choice product details page: one row per choice option. A tap
 * marks the row as the selected one and hands the option to the [OnClickListener].
 */
class SingleproductAdapter(
    private val onClickListener: OnClickListener
) : ListAdapter<ChoiceOption, SingleproductAdapter.ChoiceViewHolder>(DIFF) {

    /**
     * NO_POSITION matches no row, so nothing is highlighted until the first tap.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class OnClickListener(val clickListener: (view: View, item: ChoiceOption) -> Unit) {
        fun onClick(view: View, item: ChoiceOption) = clickListener(view, item)
    }

    class ChoiceViewHolder(val binding: SinglePdpRowLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(SinglePdpRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        holder.binding.choiceName.text = item.name
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.root.alpha = if (item.isOnOutage) 0.4f else 1f
        holder.binding.root.setOnClickListener { view ->
            selectedPosition = holder.bindingAdapterPosition
            // Passes the item captured at bind time, not one looked up by the current position.
            onClickListener.onClick(view, item)
        }
        holder.binding.executePendingBindings()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ChoiceOption>() {
            // Rows with the same id count as the same row, so an updated option is rebound in
            // place; contents are compared with ChoiceOption's equals.
            override fun areItemsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption) = oldItem == newItem
        }
    }
}
