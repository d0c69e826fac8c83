/*
 * Counts down from the given duration in one-second ticks, updating the activity's timer text on
 * each tick and sending the activity to its AR time-out page when time runs out.
 */
package com.ralnotra.app.campaigns.ar

import android.os.CountDownTimer

class ArCountDownTimer(val activity: McdARActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        this.activity.navigateToScreen(this.activity.arOptions?.arTimeOutPage)
    }


    override fun onTick(millisUntilFinished: Long) {

        // Shows the remaining time as minutes and seconds
        val seconds = millisUntilFinished / 1000
        this.activity.binding.timer.text = String.format(this.activity.TIMER_FORMAT,
                this.activity.decimalFormat.format(seconds / 60),
                this.activity.decimalFormat.format(seconds % 60).toString())
    }

}
