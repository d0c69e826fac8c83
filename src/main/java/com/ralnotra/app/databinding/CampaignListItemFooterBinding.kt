/*
 * Wraps a TextView and logs every getRoot() call to telemetry. rootView is private, so getRoot()
 * is the only way outside code can reach the view, and each such read goes through aroundGetRoot.
 * That method fetches the view with rootOf, logs it via the current GTManager when there is one,
 * and returns it. The companion's init sets up the static parts used to build join points on first
 * use.
 */
package com.ralnotra.app.databinding

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemFooterBinding : ViewBinding {
    private val rootView: TextView
    /** getRoot() AOP around */
    override fun getRoot(): TextView {
        val point = Factory.makeJP(getRootPoint, this, this)
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as TextView
    }

    /**
     * The TextView given here is the object every later getRoot() returns.
     */
    private constructor(rootView: TextView) {
        this.rootView = rootView
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemFooterBinding.java", CampaignListItemFooterBinding::class.java)
            // "1" is the Modifier bit for public; the inflate and bind signatures below use "9",
            // public (1) plus static (8).
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemFooterBinding", "", "", "", "android.widget.TextView"), 30)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemFooterBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemFooterBinding"), 35)
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemFooterBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemFooterBinding"), 41)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemFooterBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemFooterBinding"), 50)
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
         * Companion initialization calls initPoints once, so getRootPoint is set by the time
         * getRoot() passes it to makeJP.
         */
        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemFooterBinding, thisJointPoint: JoinPoint?): TextView {
            return binding.rootView
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemFooterBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            // rootOf reads the private field without calling getRoot(), so the advice is not
            // re-entered.
            val result = rootOf(binding, thisJoinPoint)
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // A null GTManager skips logging; the view is returned either way.
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
