/*
 * Supplies a view binding whose root is a RelativeLayout and routes getRoot through telemetry. The
 * companion init creates one AspectJ static part each for getRoot, both inflate overloads and
 * bind. getRoot wraps rootJoinPoint with this instance and calls rootViewWithTelemetry. That
 * method fetches rootView via rootViewOf, logs the execution to the GTManager if it is available,
 * and hands the view back. The lateinit rootView has to be set before the first getRoot call.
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

class CampaignMonopolyJackpotBinding : ViewBinding {

    /**
     * Returned by getRoot. As a lateinit property it throws if read unassigned, and the throw
     * happens in rootViewOf before the manager is consulted.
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
         * Executes once, on first use of the companion, so all four static parts exist before any
         * getRoot call needs rootJoinPoint.
         */
        init {
            // Each static part built from this factory carries this class and the given source
            // file name as its location.
            val factory = Factory("CampaignMonopolyJackpotBinding.java", CampaignMonopolyJackpotBinding::class.java)

            // Signature of getRoot, with no parameters and a RelativeLayout result. It is combined
            // with the instance at every call.
            rootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignMonopolyJackpotBinding", "", "", "", "android.widget.RelativeLayout"),
                53
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignMonopolyJackpotBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignMonopolyJackpotBinding"),
                58
            )

            // The overload taking an inflater, a parent and an attach flag. Its types and names
            // are listed colon-separated in the same order.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignMonopolyJackpotBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignMonopolyJackpotBinding"),
                64
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignMonopolyJackpotBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignMonopolyJackpotBinding"),
                77
            )
        }

        /**
         * Reads rootView directly, so the value logged and the value returned are the same object.
         */
        @JvmStatic
        fun rootViewOf(binding: CampaignMonopolyJackpotBinding, jp: JoinPoint): RelativeLayout {
            return binding.rootView
        }

        // Around advice for getRoot(): reads the root view and reports the call to telemetry
        @JvmStatic
        fun rootViewWithTelemetry(binding: CampaignMonopolyJackpotBinding, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Fetching the view first means an unassigned rootView throws here, before any
            // telemetry is attempted.
            val layout = rootViewOf(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // If no manager is available, logging is skipped and the layout is still returned
            // normally.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            // Declared as Any; getRoot's cast back to RelativeLayout holds because this is the
            // object rootViewOf returned.
            return layout
        }
    }

    override fun getRoot(): RelativeLayout {
        // A new join point is made per call, with this binding as both the executing object and
        // the target.
        val _jp = Factory.makeJP(rootJoinPoint, this, this)
        return rootViewWithTelemetry(this, _jp, AspectLogging.aspectOf(), _jp as ProceedingJoinPoint) as RelativeLayout
    }

}
