/*
 * Routes every change notification from an observable list into the single abstract
 * onProductRangeChanged callback, so subclasses react to one range-based event. A whole-list
 * change reports start 0 and the current size, and a move reports only its source range.
 */
package com.ralnotra.orderv2.plpredesign.listener

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

abstract class ObservableMcdProductListChangeListener :
    ObservableList.OnListChangedCallback<ObservableArrayList<Any>>() {
    override fun onChanged(sender: ObservableArrayList<Any>) {
        // onChanged carries no range, so the whole list is reported; an empty list gives start 0,
        // count 0.
        onProductRangeChanged(sender, 0, sender.size)
    }

    override fun onItemRangeChanged(
        sender: ObservableArrayList<Any>,
        positionStart: Int,
        itemCount: Int
    ) {
        onProductRangeChanged(sender, positionStart, itemCount)
    }

    override fun onItemRangeInserted(
        sender: ObservableArrayList<Any>,
        positionStart: Int,
        itemCount: Int
    ) {
        onProductRangeChanged(sender, positionStart, itemCount)
    }

    override fun onItemRangeMoved(
        sender: ObservableArrayList<Any>,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        // The target position is dropped: moving 2 items from 5 to 9 reports start 5, count 2, so
        // the range at the destination is not reported.
        onProductRangeChanged(sender, fromPosition, itemCount)
    }

    override fun onItemRangeRemoved(
        sender: ObservableArrayList<Any>,
        positionStart: Int,
        itemCount: Int
    ) {
        // The removed positions no longer hold the removed items in sender when this runs.
        onProductRangeChanged(sender, positionStart, itemCount)
    }

    abstract fun onProductRangeChanged(
        sender: ObservableArrayList<Any>,
        positionStart: Int,
        itemCount: Int
    )
}
