/*
 * Wraps a RelativeLayout root and logs each getRoot() call to telemetry through around advice made
 * of plain calls. The getter turns the static part getRootPoint into a runtime join point, gives
 * it to aroundGetRoot, and casts the Any it returns to RelativeLayout. The advice gets the view
 * from rootOf and logs it with the GTManager if one exists. The companion's init builds all static
 * parts once, ahead of the first getRoot().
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

class CampaignListItemListLineBinding : ViewBinding {
    /**
     * Public field; a direct read returns the same RelativeLayout without the telemetry step.
     */
    @JvmField
    var root: RelativeLayout
    /** getRoot() AOP around */
    override fun getRoot(): RelativeLayout {
        // A fresh join point is made per call, while its static part getRootPoint is shared by all
        // instances.
        val point = Factory.makeJP(getRootPoint, this, this)
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    private constructor(root: RelativeLayout) {
        this.root = root
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemListLineBinding.java", CampaignListItemListLineBinding::class.java)
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemListLineBinding", "", "", "", "android.widget.RelativeLayout"), 63)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemListLineBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemListLineBinding"), 68)
            // These are colon-separated lists: three parameter types pair by position with the
            // names inflater, parent and attachToParent, and "9" means public static.
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemListLineBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemListLineBinding"), 74)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemListLineBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemListLineBinding"), 87)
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
         * Executes initPoints a single time, as the companion initializes.
         */
        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemListLineBinding, thisJointPoint: JoinPoint?): RelativeLayout {
            return binding.root
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemListLineBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            val result = rootOf(binding, thisJoinPoint)
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // When getGtManager() returns null the log is skipped and the view is still returned.
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
