/*
 * Holds a ConstraintLayout root and routes getRoot() through around advice that logs the view to
 * telemetry before returning it. Each call creates a fresh join point from the shared static part
 * getRootPoint, passes it to aroundGetRoot, and casts the Any result back. The companion's init
 * fills getRootPoint and the three inflate and bind static parts once, so they exist before any
 * getRoot() call.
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

class CampaignListItemButtonXssubtleBinding : ViewBinding {
    /**
     * Exposed as a Java field, so callers can read or replace the view without passing through
     * getRoot() and its logging.
     */
    @JvmField
    var root: ConstraintLayout
    /** getRoot() AOP around */
    override fun getRoot(): ConstraintLayout {
        // The binding is both the executing object and the target of this method-execution join
        // point.
        val point = Factory.makeJP(getRootPoint, this, this)
        return aroundGetRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    /**
     * Private: only code inside this class can construct a binding.
     */
    private constructor(root: ConstraintLayout) {
        this.root = root
    }

    companion object {

        @JvmStatic
        fun initPoints() {
            val factory = Factory("CampaignListItemButtonXssubtleBinding.java", CampaignListItemButtonXssubtleBinding::class.java)
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemButtonXssubtleBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 44)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonXssubtleBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignListItemButtonXssubtleBinding"), 49)
            // Two-argument overload: the types
            // "android.view.LayoutInflater:android.view.ViewGroup:boolean" pair by position with
            // the names "inflater:parent:attachToParent".
            inflateAttachPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonXssubtleBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignListItemButtonXssubtleBinding"), 55)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemButtonXssubtleBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemButtonXssubtleBinding"), 68)
        }

        @JvmField
        var getRootPoint: JoinPoint.StaticPart? = null
        @JvmField
        var inflatePoint: JoinPoint.StaticPart? = null
        @JvmField
        var inflateAttachPoint: JoinPoint.StaticPart? = null
        @JvmField
        var bindPoint: JoinPoint.StaticPart? = null

        init {
            initPoints()
        }

        @JvmStatic
        fun rootOf(binding: CampaignListItemButtonXssubtleBinding, thisJointPoint: JoinPoint?): ConstraintLayout {
            return binding.root
        }

        // Around advice for getRoot(): reports the returned view to telemetry
        @JvmStatic
        fun aroundGetRoot(binding: CampaignListItemButtonXssubtleBinding, thisJointPoint: JoinPoint?, aspectInstance: AspectLogging?, thisJoinPoint: ProceedingJoinPoint): Any {
            // rootOf reads the field directly, so this does not re-enter getRoot() and recurse.
            val result = rootOf(binding, thisJoinPoint)
            val innermostGTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // Logged only when a GTManager is present; the two 0L arguments are passed as-is on
            // every call.
            innermostGTManager?.logExecution(thisJoinPoint, 0L, 0L, result)
            return result
        }
    }
}
