/*
 * Exposes a layout's root LinearLayout through ViewBinding and reports each getRoot call to
 * telemetry. The companion object builds four AspectJ static parts from one Factory inside a run
 * block. getRoot turns the getRoot part into a join point for this binding and passes it to
 * reportTelemetry. That method reads rootView via getRootBody, reports it if a telemetry manager
 * exists, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ActivityEditConfigBinding : ViewBinding {
    /**
     * This field is lateinit, so it must be assigned before getRoot; otherwise the read in
     * getRootBody throws UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: LinearLayout

    @NonNull
    override fun getRoot() : LinearLayout {
        val joinPoint = Factory.makeJP(ActivityEditConfigBinding.getRootStaticPart, this, this)
        // The result comes back as Any and is cast to LinearLayout, which holds because it is
        // rootView; the ProceedingJoinPoint cast throws ClassCastException if the object from
        // makeJP lacks that interface.
        return reportTelemetry(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as LinearLayout
    }
    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * run makes the new Factory the receiver, so every makeSJP and makeMethodSig call below
         * uses that one factory with its file name and class.
         */
        @JvmStatic
        fun initStaticParts() = Factory(
            "ActivityEditConfigBinding.java",
            ActivityEditConfigBinding::class.java
        ).run {
            getRootStaticPart = makeSJP(
                "method-execution", makeMethodSig(
                    "1", "getRoot", "com.ralnotra.app.databinding.ActivityEditConfigBinding",
                    "", "",
                    "",
                    "android.widget.LinearLayout"
                ), 44
            )
            inflateStaticPart = makeSJP(
                "method-execution", makeMethodSig(
                    "9", "inflate",
                    "com.ralnotra.app.databinding.ActivityEditConfigBinding",
                    "android.view.LayoutInflater",
                    "inflater",
                    "",
                    "com.ralnotra.app.databinding.ActivityEditConfigBinding"
                ), 49
            )
            // The two colon-separated lists stay in step: LayoutInflater, ViewGroup and boolean
            // pair with inflater, parent and attachToParent.
            inflateWithParentStaticPart = makeSJP(
                "method-execution", makeMethodSig(
                    "9", "inflate",
                    "com.ralnotra.app.databinding.ActivityEditConfigBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                    "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.ActivityEditConfigBinding"
                ), 55
            )
            bindStaticPart = makeSJP(
                "method-execution", makeMethodSig(
                    "9", "bind",
                    "com.ralnotra.app.databinding.ActivityEditConfigBinding",
                    "android.view.View", "rootView", "",
                    "com.ralnotra.app.databinding.ActivityEditConfigBinding"
                ), 68
            )
        }

        /**
         * Companion initialization runs this before getRoot can first read getRootStaticPart.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun getRootBody(binding: ActivityEditConfigBinding, joinPoint: JoinPoint?): LinearLayout {
            return binding.rootView
        }

        // Woven around advice: returns the root view and reports it to telemetry.
        @JvmStatic
        fun reportTelemetry(
            binding: ActivityEditConfigBinding,
            joinPoint: JoinPoint?,
            aspectLogging: AspectLogging?,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any {
            val res = getRootBody(binding, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            // Without a telemetry manager nothing is reported, but the root is still returned.
            if (gtManager != null) {
                gtManager.report(proceedingJoinPoint, 0L, 0L, res)
            }
            return res
        }
    }
}
