/*
 * Offers a view binding rooted in a ConstraintLayout and sends getRoot through telemetry. The
 * companion init builds AspectJ static parts for getRoot, the two inflate forms and bind exactly
 * once. getRoot pairs rootJoinPoint with this instance and delegates to rootViewWithTelemetry.
 * That method fetches rootView through rootViewOf, reports the call to the GTManager if one is
 * available, and returns the view. The lateinit rootView must be assigned before getRoot runs.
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

class CampaignPhotoImageBinding : ViewBinding {

    /**
     * The layout handed out by getRoot. Reading this lateinit property while unset throws inside
     * rootViewOf, and no telemetry is sent.
     */
    lateinit var rootView: ConstraintLayout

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
         * Runs a single time, when the companion initializes, so all static parts exist before
         * getRoot needs rootJoinPoint.
         */
        init {
            // This factory records this class and the given source file name as the location of
            // each static part.
            val factory = Factory("CampaignPhotoImageBinding.java", CampaignPhotoImageBinding::class.java)

            // Describes execution of getRoot, which has no parameters and returns
            // ConstraintLayout. getRoot attaches the live instance per call.
            rootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignPhotoImageBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"),
                48
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignPhotoImageBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignPhotoImageBinding"),
                53
            )

            // Describes inflate taking an inflater, a parent and an attach flag. Colon-separated
            // types and names line up by position.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignPhotoImageBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignPhotoImageBinding"),
                59
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignPhotoImageBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignPhotoImageBinding"),
                72
            )
        }

        /**
         * Reads rootView unchanged, so the object logged is the one getRoot returns.
         */
        @JvmStatic
        fun rootViewOf(binding: CampaignPhotoImageBinding, jp: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Around advice for getRoot(): reads the root view and reports the call to telemetry
        @JvmStatic
        fun rootViewWithTelemetry(binding: CampaignPhotoImageBinding, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Fetching the view before the manager lookup means an unset rootView throws here, and
            // nothing is logged.
            val layout = rootViewOf(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // When the manager is null, reporting is skipped but the layout is still returned.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            // Returned as Any. getRoot's cast to ConstraintLayout holds because this is the value
            // rootViewOf read.
            return layout
        }
    }

    override fun getRoot(): ConstraintLayout {
        // Makes a new join point for every call, with this binding as both the executing object
        // and the target.
        val _jp = Factory.makeJP(rootJoinPoint, this, this)
        return rootViewWithTelemetry(this, _jp, AspectLogging.aspectOf(), _jp as ProceedingJoinPoint) as ConstraintLayout
    }

}
