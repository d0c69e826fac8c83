/*
 * Wraps a McDTextView and reports every getRoot() call to telemetry. Because rootView is private,
 * outside code can reach the view only through getRoot(), so each access runs aroundGetRoot. There
 * rootOf reads the field, the current GTManager logs it when present, and the view is returned and
 * cast back to McDTextView. The companion's init block builds the static parts once, on first use.
 */
package com.ralnotra.app.databinding

import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemOptionErrorBinding : ViewBinding {
    /**
     * Set once by the constructor and never reassigned, since it is a val.
     */
    private val rootView: McDTextView
    /** getRoot() AOP around */
    override fun getRoot(): McDTextView {
        // this is passed as both the executing object and the target of the method-execution join
        // point.
        val point = Factory.makeJP(getRootPoint, this, this)
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDTextView
    }

    private constructor(rootView: McDTextView) {
        this.rootView = rootView
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemOptionErrorBinding.java", CampaignListItemOptionErrorBinding::class.java)
            // Modifier "1" is public; getRoot() takes no parameters, so its type and name lists
            // are empty, and its return type is McDTextView.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemOptionErrorBinding", "", "", "", "com.ralnotra.mcduikit.widget.McDTextView"), 31)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemOptionErrorBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemOptionErrorBinding"), 36)
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemOptionErrorBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemOptionErrorBinding"), 42)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemOptionErrorBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemOptionErrorBinding"), 51)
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
         * Runs initPoints once, when the companion initializes.
         */
        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemOptionErrorBinding, thisJointPoint: JoinPoint?): McDTextView {
            return binding.rootView
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemOptionErrorBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            // Reads the private field via rootOf instead of getRoot(), avoiding a second pass
            // through this advice.
            val result = rootOf(binding, thisJoinPoint)
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // Skipped when there is no GTManager; the view is returned regardless.
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
