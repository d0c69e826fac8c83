/*
 * Exposes the root ConstraintLayout of a binding through an AspectJ join point so that each
 * getRoot call reaches telemetry. getRoot builds a runtime join point from a static part made in
 * the companion init. getRootAround resolves the layout through resolveRoot, passes it to
 * GTManager.reportExecution when McDTelemetryManager has a manager, and returns it.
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

class MonopolyJackpotWonAmountStageBinding : ViewBinding {

    /**
     * Must hold a layout before getRoot is called; reading it unassigned throws
     * UninitializedPropertyAccessException in resolveRoot, and nothing is reported.
     */
    lateinit var rootView: ConstraintLayout

    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootJoinPoint, this, this)
        // The join point carries this binding as both this and target, and getRootAround's Any
        // result is cast back to ConstraintLayout.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * Assigns the lateinit static parts during companion initialization, so getRootJoinPoint
         * exists before the first getRoot.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Each signature built here names one entry point for telemetry, so its strings must
            // stay in line with the real method declarations.
            val factory = Factory("MonopolyJackpotWonAmountStageBinding.java", MonopolyJackpotWonAmountStageBinding::class.java)
            getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.MonopolyJackpotWonAmountStageBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 56)
            inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyJackpotWonAmountStageBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.MonopolyJackpotWonAmountStageBinding"), 61)
            inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyJackpotWonAmountStageBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.MonopolyJackpotWonAmountStageBinding"), 67)
            bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.MonopolyJackpotWonAmountStageBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.MonopolyJackpotWonAmountStageBinding"), 80)
        }

        @JvmStatic
        fun resolveRoot(binding: MonopolyJackpotWonAmountStageBinding, point: JoinPoint?): ConstraintLayout {
            // Real getRoot body; it returns the stored field, so every call gives the same
            // instance.
            return binding.rootView
        }

        // Runs the getRoot body and reports the result to telemetry.
        @JvmStatic
        fun getRootAround(binding: MonopolyJackpotWonAmountStageBinding, point: JoinPoint?,
                          aspectLogging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any {
            val layout = resolveRoot(binding, joinPoint)
            // If no manager is available, no report is made and the layout is returned anyway.
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.reportExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
