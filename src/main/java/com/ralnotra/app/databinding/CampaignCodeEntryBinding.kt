/*
 * Returns the root RelativeLayout of the campaign code entry binding through a telemetry-wrapped
 * getRoot. The instance method builds a join point from a static part, getRootAdvice reads the
 * field through getRootBody, and the result is logged when a GTManager is available. The
 * companion's init block prepares all static parts before first use.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * A ViewBinding that holds only the root RelativeLayout, which has to be assigned before getRoot
 * runs.
 */
class CampaignCodeEntryBinding : ViewBinding {
    /**
     * A lateinit field. getRoot throws UninitializedPropertyAccessException if it is called before
     * this field is set.
     */
    lateinit var rootView: RelativeLayout

    /**
     * Wraps the field read in a join point that names this binding as both the executing object
     * and the target, and casts the Any? advice result back to RelativeLayout.
     */
    override fun getRoot(): RelativeLayout {
        val makeJP: JoinPoint = Factory.makeJP(getRootJoinPoint, this, this)
        return getRootAdvice(
            this,
            makeJP,
            AspectLogging.aspectOf(),
            makeJP as ProceedingJoinPoint,
        ) as RelativeLayout
    }

    companion object {
        /**
         * getRoot reads this static part on every call. The companion init assigns it before that
         * can happen.
         */
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * Triggered by the first companion access, such as the one inside getRoot, so no static
         * part is read while still unset.
         */
        init {
            initJoinPoints()
        }

        // Creates the static join point parts reported to telemetry.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("CampaignCodeEntryBinding.java", CampaignCodeEntryBinding::class.java)
            // The getRoot signature has empty parameter slots and RelativeLayout as its return
            // type.
            getRootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getRoot",
                    "com.ralnotra.app.databinding.CampaignCodeEntryBinding",
                    "",
                    "",
                    "",
                    "android.widget.RelativeLayout",
                ),
                66,
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCodeEntryBinding",
                    "android.view.LayoutInflater",
                    "inflater",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeEntryBinding",
                ),
                71,
            )

            // Colon-separated parameter types align by position with the colon-separated names, so
            // ViewGroup pairs with parent.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCodeEntryBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                    "inflater:parent:attachToParent",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeEntryBinding",
                ),
                77,
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "bind",
                    "com.ralnotra.app.databinding.CampaignCodeEntryBinding",
                    "android.view.View",
                    "rootView",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeEntryBinding",
                ),
                90,
            )
        }

        @JvmStatic
        fun getRootBody(
            binding: CampaignCodeEntryBinding,
            makeJP: JoinPoint,
        ): RelativeLayout {
            // Returns the field as is; an unset field throws here.
            return binding.rootView
        }

        // Reads the root view and reports it to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignCodeEntryBinding,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            val returnValue: Any = getRootBody(binding, mjp)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // With no GTManager, the call logs nothing but still returns the root.
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }
    }
}
