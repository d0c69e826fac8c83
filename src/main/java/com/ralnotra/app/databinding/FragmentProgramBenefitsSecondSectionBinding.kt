/*
 * Provides a ConstraintLayout root for view binding, with getRoot reporting each read to
 * telemetry. getRoot wraps its call in a join point built from a static part, then defers to
 * getRootAdvice. getRootAdvice takes the layout from getRootBody, logs it if a telemetry manager
 * is present, and hands it back as Any for getRoot to cast. The companion prepares the static
 * parts once per class. The caller must fill in rootView before the first read.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentProgramBenefitsSecondSectionBinding : ViewBinding {

    /**
     * Must be assigned before getRoot; there is no default, so an early read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        // A new join point is made per call, while the static part it wraps is shared across all
        // calls and instances.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * The companion's init block runs on first companion access, which getRoot's read of
         * getRootStaticPart triggers, so the static parts exist before they are used.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            Factory(
                "FragmentProgramBenefitsSecondSectionBinding.java",
                FragmentProgramBenefitsSecondSectionBinding::class.java
            ).apply {
                getRootStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "1",
                        "getRoot",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsSecondSectionBinding",
                        "",
                        "",
                        "",
                        "androidx.constraintlayout.widget.ConstraintLayout"
                    ),
                    72
                )
                // The parameter type and name strings carry one entry each for the LayoutInflater
                // argument; the return type is the binding class itself.
                inflateStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "inflate",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsSecondSectionBinding",
                        "android.view.LayoutInflater",
                        "inflater",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsSecondSectionBinding"
                    ),
                    78
                )
                inflateWithParentStaticPart =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "9",
                            "inflate",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsSecondSectionBinding",
                            "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                            "inflater:parent:attachToParent",
                            "",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsSecondSectionBinding"
                        ),
                        84
                    )
                // Recorded as a method-execution taking one android.view.View parameter and
                // returning the binding.
                bindStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "bind",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsSecondSectionBinding",
                        "android.view.View",
                        "rootView",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsSecondSectionBinding"
                    ),
                    97
                )
            }
        }

        @JvmStatic
        fun getRootBody(binding: FragmentProgramBenefitsSecondSectionBinding, point: JoinPoint?): ConstraintLayout {
            // No checks or copying: the stored reference itself is returned.
            return binding.rootView
        }

        // Returns the root view and reports the call to telemetry when a manager is available.
        @JvmStatic
        fun getRootAdvice(
            binding: FragmentProgramBenefitsSecondSectionBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            // Fetched on each call, so a manager that becomes available later is used and a null
            // result only skips logging.
            val manager = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
