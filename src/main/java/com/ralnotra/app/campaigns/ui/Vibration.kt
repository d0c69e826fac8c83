/*
 * Triggers a one-shot vibration through the system vibrator service, using the effect-based call
 * from API 26 on and the older duration call before that.
 */
package com.ralnotra.app.campaigns.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.ralnotra.mcdcoreapp.common.ApplicationContext

object Vibration {

    /**
     * Vibrates for 500 milliseconds.
     */
    @JvmStatic
    fun vibrate() = vibrate(500L)

    @JvmStatic
    fun vibrate(duration: Long): Boolean {
        val context = ApplicationContext.getContext()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
            return true
        }
        // False means no vibrator service was found, so nothing vibrated.
        return false
    }
}
