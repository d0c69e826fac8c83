/*
 * Wraps a ConstraintLayout root and reports each getRoot() call to telemetry. getRoot() turns the
 * static part getRootPoint into a runtime join point and hands it to aroundGetRoot. That method
 * reads the view through rootOf, logs it when a GTManager exists, and returns it. The companion
 * builds all four static parts once, on first use, before getRoot() can read getRootPoint.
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

class CampaignListItemButtonSubtleBinding : ViewBinding {
    /**
     * Public Java field: reading root directly yields the same view but skips the telemetry that
     * getRoot() records.
     */
    @JvmField
    var root: ConstraintLayout
    /** getRoot() AOP around */
    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootPoint, this, this)
        // The one join point goes in twice, the second time cast to ProceedingJoinPoint; the
        // advice returns Any, hence the cast back to ConstraintLayout.
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    private constructor(root: ConstraintLayout) {
        this.root = root
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemButtonSubtleBinding.java", CampaignListItemButtonSubtleBinding::class.java)
            // Modifier strings are java.lang.reflect.Modifier bit sums: "1" is public, and "9" is
            // public plus static (1 + 8); parameter types and names are colon-separated lists.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemButtonSubtleBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 44)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonSubtleBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemButtonSubtleBinding"), 49)
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonSubtleBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemButtonSubtleBinding"), 55)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemButtonSubtleBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemButtonSubtleBinding"), 68)
        }

        @JvmField
        var getRootPoint: JoinPoint.StaticPart? = null
        @JvmField
        var inflatePoint: JoinPoint.StaticPart? = null
        @JvmField
        var inflateAttachPoint: JoinPoint.StaticPart? = null
        @JvmField
        var bindPoint: JoinPoint.StaticPart? = null

        /**
         * Runs initPoints once, when the companion is first initialized.
         */
        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemButtonSubtleBinding, thisJointPoint: JoinPoint?): ConstraintLayout {
            return binding.root
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemButtonSubtleBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            val result = rootOf(binding, thisJoinPoint)
            // If getGtManager() returns null nothing is logged, yet the view is still returned
            // unchanged.
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
