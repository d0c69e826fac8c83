/*
 * Scrolls the fragment's scroll view back to the top when a java.util.Timer fires this task,
 * reporting each run to telemetry. run() makes a join point and calls runWithTelemetry. That
 * method calls the companion run to queue the scroll, then logs the execution with a null result.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import java.util.TimerTask
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class ScrollToTopTimerTask(private val fragment: ReceiptDetailsEntryFragment) : TimerTask() {
    override fun run() {
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        runWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("Timer.kt", ScrollToTopTimerTask::class.java)
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$setAccessibilityToHeaderByScrollingToTop\$\$inlined\$timerTask\$1", "", "", "", "void"), 147)
        }

        // The timer's thread hands the scroll to the main thread: views are touched there only.
        fun run(convertOfferInfoPoint: ScrollToTopTimerTask, point: JoinPoint) {
            // Inside post's lambda, it still means the scroll view, since a Runnable takes no
            // parameter; scrollTo(0, 0) sets both scroll offsets to zero.
            convertOfferInfoPoint.fragment.mFragmentReceiptDetailsEntryFragment.scrollView.let { it.post { it.scrollTo(0, 0) } }
        }

        // Runs the task body, then reports the execution to telemetry.
        fun runWithTelemetry(convertOfferInfoPoint: ScrollToTopTimerTask, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            run(convertOfferInfoPoint, joinPoint)
            // Logging runs right after post queues the scroll, so it can be recorded before the
            // view has actually moved.
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, null)
            return null
        }
    }
}
