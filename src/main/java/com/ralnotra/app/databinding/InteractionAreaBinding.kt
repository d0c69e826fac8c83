/*
 * Exposes a ConstraintLayout as the binding root, with telemetry attached to every getRoot call.
 * The companion creates join-point static parts once through an AspectJ Factory. getRoot wraps its
 * static part in a new join point each time and delegates to getRootAdvice. That method takes the
 * layout from getRootBody and passes it with the join point to the telemetry manager if one is
 * available. It then returns the layout, and rootView must be set before any getRoot call.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class InteractionAreaBinding : ViewBinding {

    /**
     * getRootBody's whole job is reading this field; it must be assigned first or getRoot throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        // Both the this and target arguments are the binding, so the join point carries the same
        // object twice.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Static parts are assigned here during companion initialization, before getRoot can reach
         * getRootStaticPart.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            Factory(
                "InteractionAreaBinding.java",
                InteractionAreaBinding::class.java
            ).apply {
                getRootStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "1",
                        "getRoot",
                        "com.ralnotra.app.databinding.InteractionAreaBinding",
                        "",
                        "",
                        "",
                        "androidx.constraintlayout.widget.ConstraintLayout"
                    ),
                    56
                )
                // Shares its name with the next signature; the two are told apart only by their
                // parameter type and name strings.
                inflateStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "inflate",
                        "com.ralnotra.app.databinding.InteractionAreaBinding",
                        "android.view.LayoutInflater",
                        "inflater",
                        "",
                        "com.ralnotra.app.databinding.InteractionAreaBinding"
                    ),
                    61
                )
                inflateWithParentStaticPart =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "9",
                            "inflate",
                            "com.ralnotra.app.databinding.InteractionAreaBinding",
                            "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                            "inflater:parent:attachToParent",
                            "",
                            "com.ralnotra.app.databinding.InteractionAreaBinding"
                        ),
                        67
                    )
                // The bind signature takes one android.view.View parameter and returns this
                // binding class.
                bindStaticPart = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "9",
                        "bind",
                        "com.ralnotra.app.databinding.InteractionAreaBinding",
                        "android.view.View",
                        "rootView",
                        "",
                        "com.ralnotra.app.databinding.InteractionAreaBinding"
                    ),
                    80
                )
            }
        }

        @JvmStatic
        fun getRootBody(binding: InteractionAreaBinding, point: JoinPoint?): ConstraintLayout {
            return binding.rootView
        }

        // Returns the root view and reports the call to telemetry when a manager is available.
        @JvmStatic
        fun getRootAdvice(
            binding: InteractionAreaBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            // getRootBody receives joinPoint rather than point, but both are the same object
            // created in getRoot.
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                // The call goes to a non-null manager; the layout is still returned when none is
                // present.
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
