/*
 * Supplies a ConstraintLayout as the view-binding root and wraps each getRoot call in telemetry
 * reporting. getRoot builds a join point from the companion's getRoot static part and passes it to
 * getRootAdvice. getRootAdvice fetches rootView through getRootBody and offers it to the telemetry
 * manager before returning it unchanged. The four static parts are created together when the
 * companion initializes. rootView, by contrast, is set from outside and must be assigned before
 * getRoot.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentProgramBenefitsFourthSectionBinding : ViewBinding {

    /**
     * The only per-instance state; an unassigned value makes getRoot throw
     * UninitializedPropertyAccessException before any telemetry is sent.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The ProceedingJoinPoint cast relies on the Factory's join point also implementing that
        // interface; if it did not, getRoot would throw ClassCastException.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {
        /**
         * Every instance of the binding shares these, since they live in the companion, and
         * initStaticParts is what writes them.
         */
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            Factory(
                "FragmentProgramBenefitsFourthSectionBinding.java",
                FragmentProgramBenefitsFourthSectionBinding::class.java
            ).apply {
                // Records getRoot as a method-execution with empty parameter and exception lists
                // and a ConstraintLayout return type.
                getRootStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "1",
                        "getRoot",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsFourthSectionBinding",
                        "",
                        "",
                        "",
                        "androidx.constraintlayout.widget.ConstraintLayout"
                    ),
                    95
                )
                inflateStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "inflate",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsFourthSectionBinding",
                        "android.view.LayoutInflater",
                        "inflater",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsFourthSectionBinding"
                    ),
                    101
                )
                // Unlike the single-argument inflate, this signature lists three types and three
                // names, each colon-separated and paired by position.
                inflateWithParentStaticPart =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "9",
                            "inflate",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsFourthSectionBinding",
                            "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                            "inflater:parent:attachToParent",
                            "",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsFourthSectionBinding"
                        ),
                        107
                    )
                bindStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "bind",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsFourthSectionBinding",
                        "android.view.View",
                        "rootView",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsFourthSectionBinding"
                    ),
                    120
                )
            }
        }

        @JvmStatic
        fun getRootBody(binding: FragmentProgramBenefitsFourthSectionBinding, point: JoinPoint?): ConstraintLayout {
            return binding.rootView
        }

        // Returns the root view and reports the call to telemetry when a manager is available.
        @JvmStatic
        fun getRootAdvice(
            binding: FragmentProgramBenefitsFourthSectionBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            // The root view is read before the telemetry lookup, so a missing rootView fails the
            // call without touching the manager.
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                // If logExecution throws, the exception leaves getRoot and the caller receives no
                // layout.
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
