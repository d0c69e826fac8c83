/*
 * Exposes this binding's RelativeLayout root and logs every access through a telemetry manager.
 * getRoot wraps itself in an AspectJ join point built from the getRootPart descriptor.
 * getRootWithTelemetry reads rootView via getRootBody, logs it, and returns it as Any, which
 * getRoot casts back. The companion init fills the shared descriptors during class initialization,
 * before any instance is created.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentCardBackBinding : ViewBinding {

    /**
     * Must be set before getRoot runs. Reading it unset throws
     * UninitializedPropertyAccessException from getRootBody before telemetry is touched.
     */
    lateinit var rootView: RelativeLayout

    override fun getRoot(): RelativeLayout {
        val point = Factory.makeJP(getRootPart, this, this)
        // Requires the makeJP result to be a ProceedingJoinPoint. Casting the Any back to
        // RelativeLayout never fails because the helper returns rootView as is.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {

        // AspectJ join point descriptors for the woven methods
        lateinit var getRootPart: JoinPoint.StaticPart
        lateinit var inflatePart: JoinPoint.StaticPart
        lateinit var inflateWithParentPart: JoinPoint.StaticPart
        lateinit var bindPart: JoinPoint.StaticPart

        /**
         * Static initialization precedes any constructor call, so getRootPart is always assigned
         * when getRoot reads it.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentCardBackBinding.java", FragmentCardBackBinding::class.java)
            // Each descriptor joins the method-execution kind with a signature built from
            // modifiers, name, declaring type, parameter types, parameter names, exceptions and
            // return type, passed in that order.
            getRootPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentCardBackBinding", "", "", "",
                    "android.widget.RelativeLayout"), 55)
            inflatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCardBackBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentCardBackBinding"),
                60)
            // Parameter types and names are colon-separated lists matched by position, so the
            // three types map to inflater, parent and attachToParent.
            inflateWithParentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentCardBackBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.FragmentCardBackBinding"), 66)
            bindPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentCardBackBinding", "android.view.View",
                    "rootView", "", "com.ralnotra.app.databinding.FragmentCardBackBinding"), 79)
        }

        @JvmStatic
        fun getRootBody(binding: FragmentCardBackBinding, point: JoinPoint): RelativeLayout = binding.rootView

        // Runs the original getRoot body and reports the result to telemetry
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentCardBackBinding, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // A null manager means no log entry, but the layout is still handed back to getRoot.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
