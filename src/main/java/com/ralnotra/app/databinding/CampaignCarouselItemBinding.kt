/*
 * Exposes the root ConstraintLayout of a carousel item binding. getRoot builds a join point and
 * routes the read through getRootAdvice, which logs the returned view to the GTManager when one
 * exists. The companion's init block creates the static join point parts once, before any getRoot
 * call can read them.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * A ViewBinding that holds only its root view, so rootView must be assigned before getRoot is
 * called.
 */
class CampaignCarouselItemBinding :
    ViewBinding {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and getRoot
     * reads it through getRootBody.
     */
    lateinit var rootView: ConstraintLayout

    /**
     * Uses this binding as both the executing object and the target of the join point, then casts
     * the advice's Any? result back to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout {
        val makeJP: JoinPoint = Factory.makeJP(getRootJoinPoint, this, this)
        return getRootAdvice(
            this,
            makeJP,
            AspectLogging.aspectOf(),
            makeJP as ProceedingJoinPoint,
        ) as ConstraintLayout
    }

    companion object {
        /**
         * Assigned by initJoinPoints. getRoot depends on it, and the companion init makes sure it
         * is set first.
         */
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * The companion initializes on its first access, which can come from getRoot, so the
         * lateinit parts are set by the time getRoot uses them.
         */
        init {
            initJoinPoints()
        }

        // Creates the static join point parts reported to telemetry.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("CampaignCarouselItemBinding.java", CampaignCarouselItemBinding::class.java)
            // getRoot takes no parameters, so its signature leaves the parameter slots empty and
            // names ConstraintLayout as the return type.
            getRootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getRoot",
                    "com.ralnotra.app.databinding.CampaignCarouselItemBinding",
                    "",
                    "",
                    "",
                    "androidx.constraintlayout.widget.ConstraintLayout",
                ),
                39,
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCarouselItemBinding",
                    "android.view.LayoutInflater",
                    "inflater",
                    "",
                    "com.ralnotra.app.databinding.CampaignCarouselItemBinding",
                ),
                44,
            )

            // Parameter types and names are colon-separated lists matched by position, for example
            // LayoutInflater with inflater.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCarouselItemBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                    "inflater:parent:attachToParent",
                    "",
                    "com.ralnotra.app.databinding.CampaignCarouselItemBinding",
                ),
                50,
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "bind",
                    "com.ralnotra.app.databinding.CampaignCarouselItemBinding",
                    "android.view.View",
                    "rootView",
                    "",
                    "com.ralnotra.app.databinding.CampaignCarouselItemBinding",
                ),
                63,
            )
        }

        @JvmStatic
        fun getRootBody(
            binding: CampaignCarouselItemBinding,
            makeJP: JoinPoint,
        ): ConstraintLayout {
            // Returns the stored root as is.
            return binding.rootView
        }

        // Reads the root view and reports it to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignCarouselItemBinding,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            val returnValue: Any = getRootBody(binding, mjp)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // Logging is skipped when getGtManager returns null. The root is returned either way.
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }
    }
}
