/*
 * Counts finished tasks on OrderHelper's shared counter and sets the shared completable to true
 * once the count equals the completable list size, so with three entries the third completion
 * fires it.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.plpredesign.observer.McdCompleteObserver

internal class OrderCompleteObserver : McdCompleteObserver() {
        override fun onTaskComplete() {
            OrderHelper.setCount(OrderHelper.getCount() + 1)
            // All pending tasks finished: signal completion and reset the counter
            if (OrderHelper.getCount() == OrderHelper.getCompletableList().size) {
                OrderHelper.getCompletable().setValue(true)
                OrderHelper.setCount(0)
            }
        }

        /**
         * Errors do not advance the count, so a failed task keeps the completable from firing.
         */
        override fun onError(ex: McDException) {}

    }
