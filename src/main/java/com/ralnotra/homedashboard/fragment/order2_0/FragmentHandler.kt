/*
 * A Handler on the supplied looper that holds the check-in fragment; each message gets only base
 * Handler handling.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class FragmentHandler(val fragment: OrdersHomeDashBoardCheckInFragment, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }

}
