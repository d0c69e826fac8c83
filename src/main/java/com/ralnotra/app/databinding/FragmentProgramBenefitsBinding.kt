/*
 * Gives a RelativeLayout as the view-binding root and passes every getRoot call through a
 * telemetry wrapper. getRoot turns a shared static part into a join point and hands it to
 * getRootAdvice. That method reads rootView via getRootBody, reports it to the telemetry manager
 * when one exists, and returns it. The companion builds all static parts once with an AspectJ
 * Factory, so they exist before any getRoot call. rootView has no such guarantee and must be
 * assigned first.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentProgramBenefitsBinding : ViewBinding {

    /**
     * getRootBody reads this field; reading it before assignment throws
     * UninitializedPropertyAccessException out of getRoot.
     */
    lateinit var rootView: RelativeLayout

    override fun getRoot(): RelativeLayout {
        // The binding fills both the this and target slots of the join point, so telemetry sees
        // one instance in each role.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // Casting back to RelativeLayout cannot fail, since getRootAdvice returns exactly what
        // getRootBody produced.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Runs on first use of the companion, before getRoot can read getRootStaticPart, so the
         * lateinit static parts are set in time.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            Factory(
                "FragmentProgramBenefitsBinding.java",
                FragmentProgramBenefitsBinding::class.java
            ).apply {
                getRootStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "1",
                        "getRoot",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsBinding",
                        "",
                        "",
                        "",
                        "android.widget.RelativeLayout"
                    ),
                    80
                )
                // Signatures list parameter types and names as colon-separated strings matched by
                // position; this one-parameter inflate has a single entry in each.
                inflateStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "inflate",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsBinding",
                        "android.view.LayoutInflater",
                        "inflater",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsBinding"
                    ),
                    85
                )
                inflateWithParentStaticPart =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "9",
                            "inflate",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsBinding",
                            "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                            "inflater:parent:attachToParent",
                            "",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsBinding"
                        ),
                        91
                    )
                bindStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "bind",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsBinding",
                        "android.view.View",
                        "rootView",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsBinding"
                    ),
                    104
                )
            }
        }

        @JvmStatic
        fun getRootBody(binding: FragmentProgramBenefitsBinding, point: JoinPoint?): RelativeLayout {
            return binding.rootView
        }

        // Returns the root view and reports the call to telemetry when a manager is available.
        @JvmStatic
        fun getRootAdvice(
            binding: FragmentProgramBenefitsBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            // Looked up on every call rather than cached, so a manager that appears later is used
            // by the next getRoot.
            val manager = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
