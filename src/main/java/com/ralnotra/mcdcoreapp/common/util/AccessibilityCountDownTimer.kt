/*
 * Speaks a stored message through AccessibilityUtil once the countdown ends, while each tick only
 * writes a log line.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.os.CountDownTimer

import com.ralnotra.androidsdk.core.logger.McDLog

class AccessibilityCountDownTimer(
  millisInFuture: Long,
  countDownInterval: Long,
  private val message: String
) :
  CountDownTimer(millisInFuture, countDownInterval) {

  override fun onTick(millisUntilFinished: Long) {
    McDLog.log(AccessibilityUtil.getTag(),"Un-used Method")
  }

  override fun onFinish() {
    // Runs once, after millisInFuture has elapsed, and only if start() was called on this timer.
    AccessibilityUtil.sayWithQueueMode(message, 2)
  }

}
