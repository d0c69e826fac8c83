/*
 * Exposes a LinearLayout root and wraps its getter in telemetry advice. Every getRoot() call
 * builds a join point from getRootPoint and passes it to aroundGetRoot. That method reads the view
 * through rootOf, logs it with the current GTManager when present, and returns it for the cast
 * back to LinearLayout. The companion's init block sets up getRootPoint and three more static
 * parts once, before getRoot() first needs them.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemListBinding : ViewBinding {
    /**
     * Public field: Java and Kotlin callers can read it without the logging that getRoot()
     * performs.
     */
    @JvmField
    var root: LinearLayout
    /** getRoot() AOP around */
    override fun getRoot(): LinearLayout {
        val point = Factory.makeJP(getRootPoint, this, this)
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    /**
     * Private; instances can only be made by code in this class.
     */
    private constructor(root: LinearLayout) {
        this.root = root
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemListBinding.java", CampaignListItemListBinding::class.java)
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemListBinding", "", "", "", "android.widget.LinearLayout"), 31)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemListBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemListBinding"), 36)
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemListBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemListBinding"), 42)
            // The bind signature has one android.view.View parameter named rootView and returns
            // this binding type.
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemListBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemListBinding"), 51)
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
         * Called once during companion initialization.
         */
        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemListBinding, thisJointPoint: JoinPoint?): LinearLayout {
            return binding.root
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemListBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            // Fetches the view straight from the field via rootOf, so getRoot() is not called
            // again here.
            val result = rootOf(binding, thisJoinPoint)
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // With no GTManager the call is skipped; otherwise the view is logged with both
            // numeric arguments set to 0L.
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
