package com.ralnotra.loyalty.dashboard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A loyalty list's view holder: binds one item of type T and lets go of it when recycled.
 */
abstract class BaseViewholder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    abstract fun unbind()
}
