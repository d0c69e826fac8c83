/*
 * Gives access to the root RelativeLayout of a campaign code input character binding through a
 * telemetry-wrapped getRoot. A join point built from a static part goes to getRootAdvice, which
 * reads the field via getRootBody and logs it when a GTManager is available. The companion init
 * creates every static part once, before getRoot can use one.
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
 * A ViewBinding that holds only the root RelativeLayout. Assign it before any getRoot call.
 */
class CampaignCodeInputCharacterBinding : ViewBinding {
    /**
     * A read before assignment, such as through getRoot, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: RelativeLayout

    /**
     * Wraps the read in a join point where this binding is both the executing object and the
     * target, then casts the Any? advice result back to RelativeLayout.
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
         * Read on every getRoot call and assigned by the companion init before the first one.
         */
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * The companion initializes on first access, which includes the access from getRoot, so
         * the lateinit parts are never read before they are set.
         */
        init {
            initJoinPoints()
        }

        // Creates the static join point parts reported to telemetry.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("CampaignCodeInputCharacterBinding.java", CampaignCodeInputCharacterBinding::class.java)
            // The getRoot signature has no parameter types or names and gives RelativeLayout as
            // its return type.
            getRootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getRoot",
                    "com.ralnotra.app.databinding.CampaignCodeInputCharacterBinding",
                    "",
                    "",
                    "",
                    "android.widget.RelativeLayout",
                ),
                43,
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCodeInputCharacterBinding",
                    "android.view.LayoutInflater",
                    "inflater",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeInputCharacterBinding",
                ),
                48,
            )

            // The parameter-type and parameter-name lists are colon-separated and match by
            // position, so LayoutInflater goes with inflater.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCodeInputCharacterBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                    "inflater:parent:attachToParent",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeInputCharacterBinding",
                ),
                54,
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "bind",
                    "com.ralnotra.app.databinding.CampaignCodeInputCharacterBinding",
                    "android.view.View",
                    "rootView",
                    "",
                    "com.ralnotra.app.databinding.CampaignCodeInputCharacterBinding",
                ),
                67,
            )
        }

        @JvmStatic
        fun getRootBody(binding: CampaignCodeInputCharacterBinding, makeJP: JoinPoint): RelativeLayout {
            // Returns the field unchanged.
            return binding.rootView
        }

        // Reads the root view and reports it to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignCodeInputCharacterBinding,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            val returnValue: Any = getRootBody(binding, mjp)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // When no GTManager is available, nothing is logged and the root is still returned.
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }
    }
}
