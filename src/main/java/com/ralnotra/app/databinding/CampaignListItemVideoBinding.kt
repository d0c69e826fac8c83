/*
 * Supplies a view binding whose root is a FrameLayout and sends each getRoot call through a
 * telemetry step. The companion object builds AspectJ static join-point descriptions once, when
 * the class is first used. getRoot pairs rootJoinPoint with this instance and passes it to
 * rootViewWithTelemetry. That method reads rootView through rootViewOf, reports the call to the
 * GTManager when one exists, and returns the view. rootView is lateinit, so it must be assigned
 * before getRoot runs.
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

class CampaignListItemVideoBinding : ViewBinding {

    /**
     * The layout getRoot returns. Reading it before it is assigned throws
     * UninitializedPropertyAccessException inside rootViewOf, and that happens before any
     * telemetry is sent.
     */
    lateinit var rootView: FrameLayout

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
         * Runs once, when the companion is first initialized, so every val here is set before
         * getRoot can build a join point from rootJoinPoint.
         */
        init {
            // The factory ties each static part to this class and a source file name, which
            // AspectJ reports as the join point's location.
            val factory = Factory("CampaignListItemVideoBinding.java", CampaignListItemVideoBinding::class.java)

            // Describes execution of getRoot, which takes no parameters and returns FrameLayout.
            // getRoot pairs this static part with the current instance on each call.
            rootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemVideoBinding", "", "", "", "android.widget.FrameLayout"),
                44
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemVideoBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemVideoBinding"),
                49
            )

            // Describes the three-argument inflate. Parameter types and names are colon-separated,
            // in matching order.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemVideoBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemVideoBinding"),
                55
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemVideoBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemVideoBinding"),
                68
            )
        }

        /**
         * Returns rootView as it is, so the advice reports the same object the caller receives.
         */
        @JvmStatic
        fun rootViewOf(binding: CampaignListItemVideoBinding, jp: JoinPoint): FrameLayout {
            return binding.rootView
        }

        // Around advice for getRoot(): reads the root view and reports the call to telemetry
        @JvmStatic
        fun rootViewWithTelemetry(binding: CampaignListItemVideoBinding, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // The view is read before the manager is looked up, so an unset rootView fails here
            // and nothing is logged.
            val layout = rootViewOf(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // With no manager, the call goes unreported and the layout is still returned.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            // Returned as Any to fit the advice shape. getRoot casts it back, and the cast
            // succeeds because this is the FrameLayout read above.
            return layout
        }
    }

    override fun getRoot(): FrameLayout {
        // Builds a fresh join point on every call, with this binding as both the executing object
        // and the target.
        val _jp = Factory.makeJP(rootJoinPoint, this, this)
        return rootViewWithTelemetry(this, _jp, AspectLogging.aspectOf(), _jp as ProceedingJoinPoint) as FrameLayout
    }

}
