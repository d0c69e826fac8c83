/*
 * Holds an ImageView root and sends each getRoot() result to telemetry. getRoot() creates a join
 * point from the static part getRootPoint and passes it to aroundGetRoot. That method looks up the
 * view through rootOf, logs it with the GTManager when one is available, and returns it. The
 * companion's init block prepares all static parts once.
 */
package com.ralnotra.app.databinding

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemImageBinding : ViewBinding {
    /**
     * Writable Java field: a new ImageView assigned here is what the next getRoot() returns, while
     * direct reads skip telemetry.
     */
    @JvmField
    var root: ImageView
    /** getRoot() AOP around */
    override fun getRoot(): ImageView {
        // this serves as both the executing object and the target of the join point.
        val point = Factory.makeJP(getRootPoint, this, this)
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ImageView
    }

    private constructor(root: ImageView) {
        this.root = root
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemImageBinding.java", CampaignListItemImageBinding::class.java)
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemImageBinding", "", "", "", "android.widget.ImageView"), 30)
            // "9" is public (1) plus static (8) in java.lang.reflect.Modifier terms; the single
            // parameter is a LayoutInflater named inflater.
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemImageBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemImageBinding"), 35)
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemImageBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemImageBinding"), 41)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemImageBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemImageBinding"), 50)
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
         * Fills the four static parts once, during companion initialization.
         */
        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemImageBinding, thisJointPoint: JoinPoint?): ImageView {
            return binding.root
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemImageBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            // Reading through rootOf rather than getRoot() keeps the advice from calling itself.
            val result = rootOf(binding, thisJoinPoint)
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // No GTManager means no log entry, but the view is still returned.
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
