/*
 * Abstract base that links a subclass to one row holder. Either setter stores the holder's root
 * view, and setViewHolder also keeps the holder, before calling onViewHolderCreated, so itemView
 * is already set when that hook runs. onBind then fills the row from an item.
 */
package com.ralnotra.offer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

public abstract class CustomViewHolderDelegate {
    public var delegate: DealsViewAdapter.DealsCustomViewHolder? = null
    public var itemView: View? = null

    /**
     * Returns null until setViewHolder has run, because setItemView alone never stores the holder.
     */
    public open fun getViewHolder(): RecyclerView.ViewHolder? {
        return delegate
    }

    public open fun setItemView(holder: RecyclerView.ViewHolder) {
        itemView = holder.itemView
        onViewHolderCreated(holder)
    }

    public open fun setViewHolder(holder: DealsViewAdapter.DealsCustomViewHolder) {
        delegate = holder
        itemView = holder.itemView
        onViewHolderCreated(holder)
    }

    public abstract fun onViewHolderCreated(holder: RecyclerView.ViewHolder)

    public abstract fun onBind(customDealsItem: CustomDealsItem)
}
