/*
 * Exposes the root FrameLayout of the campaign connected carousel binding through a getRoot that
 * passes through telemetry. getRoot builds a join point from a static part, getRootAdvice reads
 * the field via getRootBody and logs the view when a GTManager exists, and the result is cast
 * back. The companion init prepares the static parts once, before any call reads them.
 */
package com.ralnotra.app.databinding

import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * A ViewBinding that holds only its root FrameLayout, which must be assigned before getRoot is
 * called.
 */
class CampaignConnectedCarouselBinding : ViewBinding {
    /**
     * A lateinit field. Calling getRoot before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: FrameLayout

    /**
     * The join point names this binding as both the executing object and the target, and the Any?
     * advice result is cast back to FrameLayout.
     */
    override fun getRoot(): FrameLayout {
        val makeJP: JoinPoint = Factory.makeJP(getRootJoinPoint, this, this)
        return getRootAdvice(
            this,
            makeJP,
            AspectLogging.aspectOf(),
            makeJP as ProceedingJoinPoint,
        ) as FrameLayout
    }

    companion object {
        /**
         * getRoot reads this on every call. The companion init sets it first.
         */
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * Runs on the first companion access, such as the one in getRoot, so every static part is
         * set before use.
         */
        init {
            initJoinPoints()
        }

        // Creates the static join point parts reported to telemetry.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("CampaignConnectedCarouselBinding.java", CampaignConnectedCarouselBinding::class.java)
            // getRoot takes no arguments, so the parameter slots are empty and FrameLayout is the
            // declared return type.
            getRootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getRoot",
                    "com.ralnotra.app.databinding.CampaignConnectedCarouselBinding",
                    "",
                    "",
                    "",
                    "android.widget.FrameLayout",
                ),
                26,
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignConnectedCarouselBinding",
                    "android.view.LayoutInflater",
                    "inflater",
                    "",
                    "com.ralnotra.app.databinding.CampaignConnectedCarouselBinding",
                ),
                31,
            )

            // The colon-separated types and names pair up by position, for example ViewGroup with
            // parent.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignConnectedCarouselBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                    "inflater:parent:attachToParent",
                    "",
                    "com.ralnotra.app.databinding.CampaignConnectedCarouselBinding",
                ),
                37,
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "bind",
                    "com.ralnotra.app.databinding.CampaignConnectedCarouselBinding",
                    "android.view.View",
                    "rootView",
                    "",
                    "com.ralnotra.app.databinding.CampaignConnectedCarouselBinding",
                ),
                46,
            )
        }

        @JvmStatic
        fun getRootBody(binding: CampaignConnectedCarouselBinding, makeJP: JoinPoint): FrameLayout {
            // Returns the stored root as is.
            return binding.rootView
        }

        // Reads the root view and reports it to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignConnectedCarouselBinding,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            val returnValue: Any = getRootBody(binding, mjp)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // Without a GTManager nothing is logged, but the root is still returned.
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }
    }
}
