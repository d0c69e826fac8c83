/*
 * Wraps a BadgeView as the root of a view binding and routes getRoot through an advice method that
 * logs the call to telemetry. The companion initialiser builds one static join point descriptor
 * each for getRoot, both inflate overloads and bind. getRoot builds a runtime join point from
 * getRootPoint and hands it to getRootAdvice. getRootAdvice reads the view through getRootBody,
 * reports it to McDTelemetryManager when present, and returns it.
 */
package com.ralnotra.app.databinding

import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.ui.view.BadgeView
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BadgeViewBinding : ViewBinding {

    /**
     * Read by getRootBody, so it must be assigned before the first getRoot call or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var rootView: BadgeView

    override fun getRoot(): BadgeView {
        // The binding appears as both this and target of the join point. The ProceedingJoinPoint
        // cast throws ClassCastException if the object from makeJP lacks that interface. Because
        // getRootAdvice returns Any, the result is cast back to BadgeView.
        val point = Factory.makeJP(getRootPoint, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as BadgeView
    }

    companion object {
        @JvmField
        var getRootPoint: JoinPoint.StaticPart? = null

        @JvmField
        var inflatePoint: JoinPoint.StaticPart? = null

        @JvmField
        var inflateWithParentPoint: JoinPoint.StaticPart? = null

        @JvmField
        var bindPoint: JoinPoint.StaticPart? = null

        /**
         * Because this runs during class initialisation, getRootPoint is non-null before any
         * instance can call getRoot.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BadgeViewBinding.java", BadgeViewBinding::class.java)
            // Signature fields run: modifiers, method name, declaring type, colon-joined parameter
            // types and parameter names, an empty exception list, then return type.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BadgeViewBinding", "", "", "", "com.ralnotra.app.campaigns.ui.view.BadgeView"), 30)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BadgeViewBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BadgeViewBinding"), 35)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BadgeViewBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BadgeViewBinding"), 41)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BadgeViewBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BadgeViewBinding"), 50)
        }

        @JvmStatic
        fun getRootBody(binding: BadgeViewBinding, point: JoinPoint): BadgeView {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: BadgeViewBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val view = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // Telemetry is optional here: with no manager the view is returned without logging.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }
    }
}
