/*
 * Drives the fragment's bar-code progress bar with a CountDownTimer. Each tick turns the elapsed
 * part of a 60-second window into a 0–100 percentage, first using up the fragment's shared
 * remainingSeconds. On finish, it notifies the listener only if updateBarCodeTimer returns true.
 */
package com.ralnotra.offer.fragment

import android.os.CountDownTimer

import com.ralnotra.mcduikit.widget.McDTextView

import java.util.concurrent.TimeUnit

class BarCodeCountDownTimer(private val fragment: DealsDetailExtendedFragment,
                            millisInFuture: Long, countDownInterval: Long,
                            private val barCodeTimer: McDTextView, val startValue: Long, private val endValue: Long): CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        if (fragment.updateBarCodeTimer(barCodeTimer, startValue, endValue)) {
            // The fragment's barCodeTimerListener must be set by now, or the !! throws.
            fragment.barCodeTimerListener!!.onTimerFinished()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        var progress: Int
        val progressValue: Long
        // Elapsed part of the one-minute window; pending seconds are consumed one per tick
        if (fragment.remainingSeconds > 0) {
            progressValue = 60000 - fragment.remainingSeconds * 1000
            fragment.remainingSeconds -= TimeUnit.MILLISECONDS.toSeconds(1000)
        } else {
            progressValue = 60000 - millisUntilFinished
        }
        // For example, millisUntilFinished 45000 gives progressValue 15000, and 15000 / 60000 ×
        // 100 gives progress 25.
        progress = (progressValue / 60000f * 100.0).toInt()
        fragment.barCodeProgressBar.setProgress(progress)
    }
}
