/*
 * Holds a RelativeLayout root in a lateinit field and sends every root lookup through a telemetry
 * hook. getRoot pairs a static descriptor with this instance to form a join point and calls
 * logRootAround. logRootAround fetches the layout through getRootView, records the join point
 * together with that layout on gtManager if it exists, and returns the layout. The descriptors are
 * created once in the companion's initializer, ahead of any getRoot call.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAetEndScreenBinding : ViewBinding {

    /**
     * Has to be set before the first getRoot call, or the read in getRootView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var relativeLayoutRoot: RelativeLayout

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): RelativeLayout {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // The value comes back typed as Any, and casting it to RelativeLayout succeeds because it
        // is the field value itself.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * The companion initializer runs with the class's static initialization, so all four
         * descriptors exist before getRoot needs getRootStaticPart.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentAetEndScreenBinding.java", FragmentAetEndScreenBinding::class.java)

            // In the signature, 1 means public, and in the other three descriptors 9 means public
            // static (1 plus 8 in java.lang.reflect.Modifier bits).
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAetEndScreenBinding", "", "", "", "android.widget.RelativeLayout"),
                88)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetEndScreenBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAetEndScreenBinding"),
                93)

            // The type list and the name list are split on colons and matched by position, giving
            // three parameters for this inflate overload.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetEndScreenBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentAetEndScreenBinding"),
                99)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAetEndScreenBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAetEndScreenBinding"),
                112)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAetEndScreenBinding, point: JoinPoint): RelativeLayout {
            return binding.relativeLayoutRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentAetEndScreenBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // The null-safe call skips recording when gtManager is absent, so lookups still
            // succeed without telemetry; zero is sent for both long arguments.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
