/*
 * Binds a ConstraintLayout root and makes getRoot() report the view it returns to telemetry. On
 * each call the getter wraps getRootPoint in a new runtime join point and delegates to
 * aroundGetRoot. That method obtains the view from rootOf, passes it to the current GTManager if
 * any, then hands it back. The companion's init builds getRootPoint and the inflate and bind
 * static parts once, before first use.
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

class CampaignListItemHeadlineBinding : ViewBinding {
    /**
     * Public for Java access; direct reads of root bypass the telemetry that getRoot() adds.
     */
    @JvmField
    var root: ConstraintLayout
    /** getRoot() AOP around */
    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootPoint, this, this)
        // Both JoinPoint arguments are the same object; the Any result is cast back to
        // ConstraintLayout.
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    private constructor(root: ConstraintLayout) {
        this.root = root
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemHeadlineBinding.java", CampaignListItemHeadlineBinding::class.java)
            // Signature fields are modifiers "1" (public), the name, the declaring type, no
            // parameter types or names, and the return type, under the method-execution kind.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemHeadlineBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 43)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemHeadlineBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemHeadlineBinding"), 48)
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemHeadlineBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemHeadlineBinding"), 54)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemHeadlineBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemHeadlineBinding"), 67)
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
         * Runs once, when the companion is initialized.
         */
        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemHeadlineBinding, thisJointPoint: JoinPoint?): ConstraintLayout {
            return binding.root
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemHeadlineBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            val result = rootOf(binding, thisJoinPoint)
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // Skipped when getGtManager() returns null; the two 0L values are fixed, and result is
            // logged as the return value.
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
