/*
 * Gives a view binding whose root is a ConstraintLayout, with every getRoot call reported to
 * telemetry. The companion object creates AspectJ static parts for getRoot, both inflate overloads
 * and bind once, when the class initializes. getRoot joins rootJoinPoint with this instance and
 * passes it to rootViewWithTelemetry. That method reads rootView through rootViewOf, reports the
 * execution to the GTManager if one is available, and returns the view. The lateinit rootView has
 * to be assigned before getRoot is called.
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

class CampaignMonopolyWinlistItemBinding : ViewBinding {

    /**
     * The root layout getRoot returns. As a lateinit property it throws when read before
     * assignment, and that happens in rootViewOf ahead of any telemetry.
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
         * Executes once, at companion initialization, so rootJoinPoint and the other static parts
         * are in place before any getRoot call.
         */
        init {
            // The factory stamps this class and the given source file name on each static part as
            // its location.
            val factory = Factory("CampaignMonopolyWinlistItemBinding.java", CampaignMonopolyWinlistItemBinding::class.java)

            // Matches execution of getRoot, which has no parameters and a ConstraintLayout result.
            // It is paired with the current instance each time.
            rootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignMonopolyWinlistItemBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"),
                76
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignMonopolyWinlistItemBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignMonopolyWinlistItemBinding"),
                81
            )

            // Describes the inflate overload with an inflater, a parent and an attach flag. Types
            // and names are colon-separated in matching order.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignMonopolyWinlistItemBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignMonopolyWinlistItemBinding"),
                87
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignMonopolyWinlistItemBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignMonopolyWinlistItemBinding"),
                100
            )
        }

        /**
         * Gives back rootView unchanged, so logging and the caller see the same object.
         */
        @JvmStatic
        fun rootViewOf(binding: CampaignMonopolyWinlistItemBinding, jp: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Around advice for getRoot(): reads the root view and reports the call to telemetry
        @JvmStatic
        fun rootViewWithTelemetry(binding: CampaignMonopolyWinlistItemBinding, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // The view comes first, so an unset rootView throws here and the manager is never
            // consulted.
            val layout = rootViewOf(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // When no manager exists, the call is not reported but the layout still flows back to
            // getRoot.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            // The Any result is cast to ConstraintLayout in getRoot. That cast succeeds because
            // the value is what rootViewOf produced.
            return layout
        }
    }

    override fun getRoot(): ConstraintLayout {
        // A fresh join point is created each call, with this binding as both the executing object
        // and the target.
        val _jp = Factory.makeJP(rootJoinPoint, this, this)
        return rootViewWithTelemetry(this, _jp, AspectLogging.aspectOf(), _jp as ProceedingJoinPoint) as ConstraintLayout
    }

}
