/*
 * Makes a ConstraintLayout available as the binding root and reports every getRoot call to a
 * telemetry manager when one is present. The companion fills four join-point static parts from an
 * AspectJ Factory during its initialization. getRoot uses the one describing itself, creating a
 * fresh join point per call and passing it to getRootAdvice. That method reads rootView through
 * getRootBody, logs, and returns the layout for getRoot to cast back. rootView is not set here and
 * must be assigned before the first call.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FragmentProgramBenefitsThirdSectionBinding : ViewBinding {

    /**
     * Per-instance root view; the companion's static parts do not depend on it, so it can be set
     * any time before getRoot.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // getRootAdvice returns Any, but the value always comes from getRootBody, so the
        // ConstraintLayout cast succeeds.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            // The Factory is given the class and a source file name, which it attaches to each
            // static part it makes.
            Factory(
                "FragmentProgramBenefitsThirdSectionBinding.java",
                FragmentProgramBenefitsThirdSectionBinding::class.java
            ).apply {
                getRootStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "1",
                        "getRoot",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsThirdSectionBinding",
                        "",
                        "",
                        "",
                        "androidx.constraintlayout.widget.ConstraintLayout"
                    ),
                    67
                )
                inflateStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "inflate",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsThirdSectionBinding",
                        "android.view.LayoutInflater",
                        "inflater",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsThirdSectionBinding"
                    ),
                    73
                )
                // Parameter types and names are colon-separated and paired by position: inflater
                // with LayoutInflater, parent with ViewGroup, attachToParent with boolean.
                inflateWithParentStaticPart =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "9",
                            "inflate",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsThirdSectionBinding",
                            "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                            "inflater:parent:attachToParent",
                            "",
                            "com.ralnotra.app.databinding.FragmentProgramBenefitsThirdSectionBinding"
                        ),
                        79
                    )
                bindStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "bind",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsThirdSectionBinding",
                        "android.view.View",
                        "rootView",
                        "",
                        "com.ralnotra.app.databinding.FragmentProgramBenefitsThirdSectionBinding"
                    ),
                    92
                )
            }
        }

        @JvmStatic
        fun getRootBody(binding: FragmentProgramBenefitsThirdSectionBinding, point: JoinPoint?): ConstraintLayout {
            // Returns the stored reference directly; getRootAdvice relies on this to hand the
            // exact root view back.
            return binding.rootView
        }

        // Returns the root view and reports the call to telemetry when a manager is available.
        @JvmStatic
        fun getRootAdvice(
            binding: FragmentProgramBenefitsThirdSectionBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            // Reading the view first means an unassigned rootView throws before the telemetry
            // manager is looked up.
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                // The join point passed here is the one built in getRoot, so the log entry carries
                // that call's this and target.
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
