/*
 * Reacts once to a global layout pass of the fragment's header and reports that callback as an
 * AspectJ join point. onGlobalLayout builds a join point from a static descriptor and calls the
 * around method. That method tells the fragment the header has been laid out, unregisters this
 * listener from the header title's view tree observer, and then passes the join point to
 * telemetry. The descriptor is set when the class initializes.
 */
package com.ralnotra.offer.fragment

import android.view.ViewTreeObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class HeaderLayoutListener(@JvmField val fragment: IDAtCODQRCodeFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {

        /**
         * This lateinit descriptor is shared by all instances and set by the companion's init
         * before any instance exists.
         */
        lateinit var onGlobalLayoutPointcut: JoinPoint.StaticPart

        init {
            initAspectFactory()
        }

        @JvmStatic
        fun initAspectFactory() {
            val factory = Factory("IDAtCODQRCodeFragment.java", HeaderLayoutListener::class.java)
            // The signature records the declaring type as the string given here, not as this
            // class.
            onGlobalLayoutPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGlobalLayout", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$1", "", "", "", "void"), 518)
        }

        @JvmStatic
        fun removeLayoutListener(listener: HeaderLayoutListener, joinPoint: JoinPoint) {
            // The fragment is notified before the listener is removed. If this call throws,
            // removal never happens, and the listener fires again on the next layout pass.
            IDAtCODQRCodeFragment.onHeaderLaidOut(listener.fragment)
            // The title view is fetched again through the binding, so removal targets that view's
            // current observer.
            val headerText = IDAtCODQRCodeFragment.getBinding(listener.fragment).cancelOrder.dealStackCustomHeaderOfferTitleText
            // Unregistering on the first pass makes the header handling run at most once for each
            // time the listener is added to this observer.
            headerText.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundRemoveLayoutListener(listener: HeaderLayoutListener, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            removeLayoutListener(listener, joinPoint)
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            // Tracking follows removal, so the layout pass is reported after the listener is
            // already detached; a null manager skips tracking.
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onGlobalLayout() {
        // Layout passes can come often, but this builds a join point only for passes while the
        // listener is still registered.
        val joinPoint = Factory.makeJP(onGlobalLayoutPointcut, this, this)
        aroundRemoveLayoutListener(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
}
