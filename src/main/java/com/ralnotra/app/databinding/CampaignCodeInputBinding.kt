/*
 * Provides the root LinearLayout of the campaign code input binding through a getRoot that reports
 * to telemetry. Each call builds a join point from a static part, getRootAdvice fetches the field
 * via getRootBody, and the view is logged when a GTManager exists. Static join point parts are
 * built once in the companion init, before any read.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * A ViewBinding that holds only its root LinearLayout. The field must be set before getRoot is
 * used.
 */
class CampaignCodeInputBinding : ViewBinding {
    /**
     * Being lateinit, an early read through getRoot throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: LinearLayout

    /**
     * Creates a join point with this binding as both the executing object and the target, then
     * casts the Any? advice result back to LinearLayout.
     */
    override fun getRoot(): LinearLayout {
        val makeJP: JoinPoint = Factory.makeJP(getRootJoinPoint, this, this)
        return getRootAdvice(
            this,
            makeJP,
            AspectLogging.aspectOf(),
            makeJP as ProceedingJoinPoint,
        ) as LinearLayout
    }

    companion object {
        /**
         * Needed by every getRoot call. The companion init sets it before the first read.
         */
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * Runs when the companion is first accessed, for example from getRoot, so the static parts
         * are already set when read.
         */
        init {
            initJoinPoints()
        }

        // Creates the static join point parts reported to telemetry.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("CampaignCodeInputBinding.java", CampaignCodeInputBinding::class.java)
            // getRoot has no parameters, so the parameter slots are empty, and LinearLayout is
            // named as the return type.
            getRootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getRoot",
                    "com.ralnotra.app.databinding.CampaignCodeInputBinding",
                    "",
                    "",
                    "",
                    "android.widget.LinearLayout",
                ),
                45,
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCodeInputBinding",
                    "android.view.LayoutInflater",
                    "inflater",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeInputBinding",
                ),
                50,
            )

            // Types and names are colon-separated lists paired by position, for example boolean
            // with attachToParent.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCodeInputBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                    "inflater:parent:attachToParent",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeInputBinding",
                ),
                56,
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "bind",
                    "com.ralnotra.app.databinding.CampaignCodeInputBinding",
                    "android.view.View",
                    "rootView",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeInputBinding",
                ),
                69,
            )
        }

        @JvmStatic
        fun getRootBody(binding: CampaignCodeInputBinding, makeJP: JoinPoint): LinearLayout {
            // Returns the stored root unchanged.
            return binding.rootView
        }

        // Reads the root view and reports it to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignCodeInputBinding,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            val returnValue: Any = getRootBody(binding, mjp)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // Skips logging when getGtManager returns null but still returns the root.
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }
    }
}
