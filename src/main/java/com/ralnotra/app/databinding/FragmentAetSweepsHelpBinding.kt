/*
 * Holds a RelativeLayout root in a lateinit field and reports each lookup of it to telemetry.
 * getRoot forms a join point from a static descriptor and the current instance and calls
 * logRootAround. logRootAround reads the layout with getRootView, records the join point and
 * layout on gtManager when it is available, and returns the layout. The static descriptors are
 * filled in by the companion's initializer when the class loads, so the first getRoot call already
 * finds them.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAetSweepsHelpBinding : ViewBinding {

    /**
     * Needs a value before getRoot is called; otherwise getRootView throws
     * UninitializedPropertyAccessException on the read.
     */
    lateinit var relativeLayoutRoot: RelativeLayout

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): RelativeLayout {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // logRootAround returns Any, and the RelativeLayout cast holds because that value is
        // relativeLayoutRoot unchanged.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * This block belongs to the class's static initialization, so getRootStaticPart is
         * assigned before getRoot can run.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentAetSweepsHelpBinding.java", FragmentAetSweepsHelpBinding::class.java)

            // Modifier strings use java.lang.reflect.Modifier bits: 1 for public getRoot, and 9,
            // which is public plus static, for inflate and bind.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAetSweepsHelpBinding", "", "", "", "android.widget.RelativeLayout"),
                44)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetSweepsHelpBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAetSweepsHelpBinding"),
                49)

            // The type and name strings are colon-separated and pair up by position; both must
            // list the same three parameters in the same order.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAetSweepsHelpBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentAetSweepsHelpBinding"),
                55)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAetSweepsHelpBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAetSweepsHelpBinding"),
                68)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAetSweepsHelpBinding, point: JoinPoint): RelativeLayout {
            return binding.relativeLayoutRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentAetSweepsHelpBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // If gtManager is null, the null-safe call skips recording without failing the lookup;
            // both long arguments are zero.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
