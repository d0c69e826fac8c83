/*
 * Runs once after the next layout pass of a view. If the view has just become visible while the
 * fragment's included content view is not, it rebinds the deal stack from the view model and
 * reapplies its layout and state. onGlobalLayout wraps the work in a join point built from a
 * static part created in the companion initializer. The trace method runs the handler, then logs
 * the join point to the telemetry manager when one is present.
 */
package com.ralnotra.offer.fragment

import android.view.View
import android.view.ViewTreeObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.model.McdDealStack
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class GlobalLayoutListener(
    @JvmField val fragment: IDAtCODQRCodeFragment,
    @JvmField val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        @JvmField
        var globalLayoutPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("IDAtCODQRCodeFragment.java", GlobalLayoutListener::class.java)
            globalLayoutPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGlobalLayout", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$8", "", "", "", "void"), 1903)
        }
    }

    override fun onGlobalLayout() {
        val joinPoint = Factory.makeJP(globalLayoutPoint, this, this)
        traceGlobalLayout(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    protected fun handleGlobalLayout(joinPoint: JoinPoint) {
        val visibility = view.visibility
        // The view's tag holds the last visibility seen by this listener
        if ((view.tag as Int) != visibility) {
            // The new visibility is stored so later comparisons see it, and the view's tag must
            // already hold an Int before the first call.
            view.tag = view.visibility
            // Zero is View.VISIBLE, so the rebind happens only when this view is visible and the
            // content view is hidden or gone.
            if (view.visibility == 0 && IDAtCODQRCodeFragment.getBinding(fragment).includedLayout.contentView.visibility != 0) {
                // The stack is read from the view model's current value, which may be null.
                IDAtCODQRCodeFragment.bindDealStack(fragment, IDAtCODQRCodeFragment.getViewModel(fragment).getDealStack().value as McdDealStack?)
                IDAtCODQRCodeFragment.applyDealStackLayout(fragment)
                IDAtCODQRCodeFragment.applyDealStackState(fragment)
            }
        }
        // The listener removes itself on every call, whatever the visibility, so it handles a
        // single layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    private fun traceGlobalLayout(joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        handleGlobalLayout(proceedingJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (gtManager == null) {
            return null
        }
        gtManager.logExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }
}
