/*
 * Provides a view binding whose root is a ConstraintLayout, with getRoot reported to telemetry.
 * The companion object builds AspectJ static join-point parts for getRoot, the two inflate
 * variants and bind, once, at class initialization. Each getRoot call combines rootJoinPoint with
 * this instance and delegates to rootViewWithTelemetry. That method obtains rootView through
 * rootViewOf, passes the call to the GTManager when one is present, and returns the view. rootView
 * is lateinit and needs assignment before getRoot is used.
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

class CampaignMonopolyStreetwalletBinding : ViewBinding {

    /**
     * The view getRoot hands out. Because it is lateinit, reading it while unset throws inside
     * rootViewOf, and in that case no telemetry is sent.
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
         * Runs a single time, on companion initialization, so each val is assigned before getRoot
         * first builds a join point from rootJoinPoint.
         */
        init {
            // Gives every static part made below this class and a source file name as its reported
            // location.
            val factory = Factory("CampaignMonopolyStreetwalletBinding.java", CampaignMonopolyStreetwalletBinding::class.java)

            // getRoot's signature, with no parameters and a ConstraintLayout return. getRoot
            // attaches the live instance on each call.
            rootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignMonopolyStreetwalletBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"),
                71
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignMonopolyStreetwalletBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignMonopolyStreetwalletBinding"),
                76
            )

            // Signature for inflate with an inflater, a parent and an attach flag. Types and names
            // are colon-separated and aligned by position.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignMonopolyStreetwalletBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignMonopolyStreetwalletBinding"),
                82
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignMonopolyStreetwalletBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignMonopolyStreetwalletBinding"),
                95
            )
        }

        /**
         * Plain access to rootView, so the object passed to logExecution is exactly what the
         * caller gets.
         */
        @JvmStatic
        fun rootViewOf(binding: CampaignMonopolyStreetwalletBinding, jp: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Around advice for getRoot(): reads the root view and reports the call to telemetry
        @JvmStatic
        fun rootViewWithTelemetry(binding: CampaignMonopolyStreetwalletBinding, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Reading the view before the manager lookup means a missing rootView throws here,
            // with nothing logged.
            val layout = rootViewOf(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager only skips reporting; the ConstraintLayout is returned either way.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, layout)
            }
            // Returned as Any to match the advice shape. getRoot's cast back to ConstraintLayout
            // holds because this value came from rootViewOf.
            return layout
        }
    }

    override fun getRoot(): ConstraintLayout {
        // Creates a join point for every call, with this binding as both the executing object and
        // the target.
        val _jp = Factory.makeJP(rootJoinPoint, this, this)
        return rootViewWithTelemetry(this, _jp, AspectLogging.aspectOf(), _jp as ProceedingJoinPoint) as ConstraintLayout
    }

}
