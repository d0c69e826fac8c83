package com.ralnotra.order.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder that the order lists' adapters (DealsProductListAdapter) are typed with; each kind
 * of row extends it.
 */
open class MainViewHolder(view: View) : RecyclerView.ViewHolder(view)
