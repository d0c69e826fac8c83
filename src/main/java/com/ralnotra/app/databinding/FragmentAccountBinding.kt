/*
 * Holds a ScrollView root in a lateinit field and reports each lookup of that root to telemetry.
 * getRoot builds a join point from a descriptor prepared at class load and passes it to
 * logRootAround. logRootAround reads the field through getRootView and passes the join point and
 * the root to the telemetry manager's gtManager when one is present. The companion's descriptors
 * are built before any getRoot call can run.
 */
package com.ralnotra.app.databinding

import android.widget.ScrollView

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentAccountBinding : ViewBinding {

    /**
     * Must be assigned before getRoot is first called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scrollViewRoot: ScrollView

    // Routes the root lookup through the logging aspect so it is reported to telemetry.
    override fun getRoot(): ScrollView {
        val joinPoint = Factory.makeJP(getRootStaticPart, this, this)
        val aspect = AspectLogging.aspectOf()
        // The cast back to ScrollView holds because logRootAround returns exactly the value
        // getRootView read from scrollViewRoot.
        return logRootAround(this, joinPoint, aspect, joinPoint as ProceedingJoinPoint) as ScrollView
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateAttachStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Runs during static initialization of FragmentAccountBinding, so getRootStaticPart is set
         * before any instance method can read it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentAccountBinding.java", FragmentAccountBinding::class.java)

            // Modifier string 1 marks getRoot as public, and 9 marks the inflate and bind
            // signatures as public static, following java.lang.reflect.Modifier bits.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.FragmentAccountBinding", "", "", "", "android.widget.ScrollView"),
                128)

            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAccountBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.FragmentAccountBinding"),
                133)

            // Parameter types and parameter names are colon-separated lists that pair up by
            // position: LayoutInflater with inflater, ViewGroup with parent, boolean with
            // attachToParent.
            inflateAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.FragmentAccountBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent",
                    "", "com.ralnotra.app.databinding.FragmentAccountBinding"),
                139)

            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.FragmentAccountBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.FragmentAccountBinding"),
                152)
        }

        @JvmStatic
        fun getRootView(binding: FragmentAccountBinding, point: JoinPoint): ScrollView {
            return binding.scrollViewRoot
        }

        @JvmStatic
        fun logRootAround(binding: FragmentAccountBinding, point: JoinPoint, aspect: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = getRootView(binding, joinPoint)

            val gtManager = McDTelemetryManager.instance.gtManager

            // If gtManager is null, nothing is recorded but the root is still returned; both long
            // arguments are passed as zero.
            gtManager?.recordExecution(joinPoint, 0L, 0L, result)

            return result
        }
    }
}
