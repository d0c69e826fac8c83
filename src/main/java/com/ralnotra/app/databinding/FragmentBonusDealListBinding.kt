/*
 * Hands out the root ConstraintLayout of this binding and logs every root lookup to telemetry.
 * getRoot builds an AspectJ join point from a static descriptor and passes it to a companion
 * helper that reads rootView. It then casts the untyped result back to ConstraintLayout. The
 * companion init fills the descriptors during class initialization, which happens before any
 * instance exists.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentBonusDealListBinding : ViewBinding {

    /**
     * Must be assigned before getRoot is called. An earlier read throws
     * UninitializedPropertyAccessException inside getRootBody, before anything is logged.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootPart, this, this)
        // Relies on the object from makeJP also implementing ProceedingJoinPoint. The
        // ConstraintLayout cast always holds because the helper returns rootView unchanged.
        return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {

        // AspectJ join point descriptors for the woven methods
        lateinit var getRootPart: JoinPoint.StaticPart
        lateinit var inflatePart: JoinPoint.StaticPart
        lateinit var inflateWithParentPart: JoinPoint.StaticPart
        lateinit var bindPart: JoinPoint.StaticPart

        /**
         * Class initialization runs this before any constructor, so getRoot never reads
         * getRootPart unset.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentBonusDealListBinding.java", FragmentBonusDealListBinding::class.java)
            // Each descriptor pairs the method-execution kind with a signature. The signature
            // arguments run in this order: modifiers, name, declaring type, parameter types,
            // parameter names, exceptions, return type.
            getRootPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentBonusDealListBinding", "", "", "",
                    "androidx.constraintlayout.widget.ConstraintLayout"), 39)
            inflatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentBonusDealListBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.FragmentBonusDealListBinding"), 44)
            // The colon-separated type and name lists match by position: LayoutInflater with
            // inflater, ViewGroup with parent, boolean with attachToParent.
            inflateWithParentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentBonusDealListBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.FragmentBonusDealListBinding"), 50)
            bindPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentBonusDealListBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentBonusDealListBinding"), 63)
        }

        @JvmStatic
        fun getRootBody(binding: FragmentBonusDealListBinding, point: JoinPoint): ConstraintLayout = binding.rootView

        // Runs the original getRoot body and reports the result to telemetry
        @JvmStatic
        fun getRootWithTelemetry(binding: FragmentBonusDealListBinding, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // A null manager skips only the log call; the layout is returned either way.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
