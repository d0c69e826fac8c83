/*
 * Binds each tile to the shared OrderPDPViewModel, which owns the selection, focus and
 * accessibility text. The adapter keeps no selection state of its own and redraws from the view
 * model after each tap.
 */
package com.ralnotra.orderv2.pdpredesign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.databinding.ItemDimensionV2Binding
import com.ralnotra.orderv2.pdpredesign.adapter.facade.ProductOptionFacade
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel

/**
 * The size tiles of the product details page: one tile per product option, showing its name and
 * its size code. A tap selects the size in the view model; the focused tile is the selected one.
 */
class DimensionAdapter(
    private val viewModel: OrderPDPViewModel,
    private val productOptions: List<ProductOptionFacade>,
    private val productCodes: List<String>
) : RecyclerView.Adapter<DimensionAdapter.DimensionViewHolder>() {

    class DimensionViewHolder(val binding: ItemDimensionV2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DimensionViewHolder =
        DimensionViewHolder(ItemDimensionV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = productOptions.size

    override fun onBindViewHolder(holder: DimensionViewHolder, position: Int) {
        val option = productOptions[position]
        val binding = holder.binding
        binding.setPdpViewModel(viewModel)
        binding.setPosition(position)
        binding.dimensionName.text = option.displayName
        // Falls back to the option's own size when productCodes has no entry at this position.
        binding.dimensionAbbreviation.text = productCodes.getOrNull(position) ?: option.getSize()
        binding.root.isSelected = viewModel.isItemFocused(position)
        // Options on outage are dimmed to 40% but keep their click listener.
        binding.root.alpha = if (option.isOnOutage()) 0.4f else 1f
        binding.root.contentDescription =
            viewModel.getItemContentDescription(position, binding.root, option.isOnOutage())
        binding.root.setOnClickListener {
            // Read at click time because the position captured at bind can be stale; NO_POSITION
            // means the tile is being removed, and the tap is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                viewModel.onItemSelected(index)
                // Rebinds every tile so that both the old and the new selection recompute
                // isSelected from the view model.
                notifyDataSetChanged()
            }
        }
        binding.executePendingBindings()
    }
}
