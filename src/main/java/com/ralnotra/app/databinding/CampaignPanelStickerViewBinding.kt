/*
 * Provides a view binding rooted in a RelativeLayout, with getRoot passed through a telemetry
 * report. One AspectJ static join-point part each for getRoot, both inflate overloads and bind is
 * built once in the companion init. getRoot combines rootJoinPoint with this instance and calls
 * rootViewWithTelemetry. That method reads rootView by way of rootViewOf, logs the execution to
 * the GTManager when present, and returns the view. rootView is lateinit, so it must be set before
 * getRoot is called.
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

class CampaignPanelStickerViewBinding : ViewBinding {

    /**
     * What getRoot returns. Read before assignment, this lateinit property throws inside
     * rootViewOf, so no telemetry is logged for that call.
     */
    lateinit var rootView: RelativeLayout

    companion object {
        @JvmField
        val rootJoinPoint: JoinPoint.StaticPart
        @JvmField
        val inflateJoinPoint: JoinPoint.StaticPart
        @JvmField
        val inflateWithParentJoinPoint: JoinPoint.StaticPart
        @JvmField
        val bindJoinPoint: JoinPoint.StaticPart

        /**
         * Executed once, on first companion use, so every static part is set before getRoot builds
         * its join point from rootJoinPoint.
         */
        init {
            // Static parts created here report this class and the given source file name as their
            // location.
            val factory = Factory("CampaignPanelStickerViewBinding.java", CampaignPanelStickerViewBinding::class.java)

            // getRoot's signature, with no parameters and a RelativeLayout return. It is bound to
            // the current instance on each call.
            rootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignPanelStickerViewBinding", "", "", "", "android.widget.RelativeLayout"),
                57
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignPanelStickerViewBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignPanelStickerViewBinding"),
                62
            )

            // Signature of the inflate overload taking an inflater, a parent and an attach flag.
            // Types and names are colon-separated and ordered the same way.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignPanelStickerViewBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignPanelStickerViewBinding"),
                68
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignPanelStickerViewBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignPanelStickerViewBinding"),
                81
            )
        }

        /**
         * Returns rootView directly, so the logged result and the returned value are one object.
         */
        @JvmStatic
        fun rootViewOf(binding: CampaignPanelStickerViewBinding, jp: JoinPoint): RelativeLayout {
            return binding.rootView
        }

        // Around advice for getRoot(): reads the root view and reports the call to telemetry
        @JvmStatic
        fun rootViewWithTelemetry(binding: CampaignPanelStickerViewBinding, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Reading the view before looking up the manager means an unset rootView throws here,
            // with no telemetry.
            val layout = rootViewOf(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Without a manager the report is skipped, and the layout is returned all the same.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            // Typed as Any for the advice. getRoot casts it to RelativeLayout, which holds because
            // the value came from rootViewOf.
            return layout
        }
    }

    override fun getRoot(): RelativeLayout {
        // Each call gets its own join point, with this binding as both the executing object and
        // the target.
        val _jp = Factory.makeJP(rootJoinPoint, this, this)
        return rootViewWithTelemetry(this, _jp, AspectLogging.aspectOf(), _jp as ProceedingJoinPoint) as RelativeLayout
    }

}
