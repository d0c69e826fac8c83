/*
 * Provides a view binding whose root is a RelativeLayout and reports each getRoot call to
 * telemetry. The companion object builds AspectJ static join-point parts for getRoot, both inflate
 * overloads and bind once, at class initialization. getRoot wraps rootJoinPoint with this instance
 * and hands it to rootViewWithTelemetry. That method reads rootView via rootViewOf, logs the
 * execution to the GTManager when one is present, and returns the view. rootView is lateinit and
 * needs a value before getRoot is called.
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

class CampaignPopupShakeSurpriseBinding : ViewBinding {

    /**
     * Returned by getRoot. Because it is lateinit, reading it unassigned throws inside rootViewOf
     * before any telemetry is attempted.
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
         * Executes once, on companion initialization, so every static part is assigned before a
         * getRoot call builds a join point from rootJoinPoint.
         */
        init {
            // Gives each static part built below this class and a source file name as its reported
            // location.
            val factory = Factory("CampaignPopupShakeSurpriseBinding.java", CampaignPopupShakeSurpriseBinding::class.java)

            // Signature of getRoot, with no parameters and a RelativeLayout result. It is paired
            // with the current instance each call.
            rootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignPopupShakeSurpriseBinding", "", "", "", "android.widget.RelativeLayout"),
                58
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignPopupShakeSurpriseBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignPopupShakeSurpriseBinding"),
                63
            )

            // The inflate overload with an inflater, a parent and an attach flag. Parameter types
            // and names are colon-separated in matching order.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignPopupShakeSurpriseBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignPopupShakeSurpriseBinding"),
                69
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignPopupShakeSurpriseBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignPopupShakeSurpriseBinding"),
                82
            )
        }

        /**
         * Returns rootView directly, so telemetry sees exactly the object the caller receives.
         */
        @JvmStatic
        fun rootViewOf(binding: CampaignPopupShakeSurpriseBinding, jp: JoinPoint): RelativeLayout {
            return binding.rootView
        }

        // Around advice for getRoot(): reads the root view and reports the call to telemetry
        @JvmStatic
        fun rootViewWithTelemetry(binding: CampaignPopupShakeSurpriseBinding, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // The view is read first, so an unset rootView throws here before the manager is
            // looked up.
            val layout = rootViewOf(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager means no report, but the RelativeLayout is still returned.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            // Typed as Any. getRoot's cast back to RelativeLayout succeeds because the value came
            // from rootViewOf.
            return layout
        }
    }

    override fun getRoot(): RelativeLayout {
        // Creates a separate join point per call, with this binding as both the executing object
        // and the target.
        val _jp = Factory.makeJP(rootJoinPoint, this, this)
        return rootViewWithTelemetry(this, _jp, AspectLogging.aspectOf(), _jp as ProceedingJoinPoint) as RelativeLayout
    }

}
