/*
 * Wraps a plain View as the root of a view binding; reads of that root go through getRoot, which
 * packages the call as an AspectJ join point and passes it to getRootAround. getRootAround obtains
 * the view via getRootBody, optionally reports the join point and the view to the telemetry
 * GTManager, then returns the view. The companion's static parts describe getRoot, inflate with
 * and without a parent, and bind. They are filled in once during class initialisation.
 */
package com.ralnotra.app.databinding

import android.view.View
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemSeparatorBinding : ViewBinding {

    /**
     * Typed as View rather than a layout class, so getRoot's cast and return type are both plain
     * View; it must be assigned before getRoot is first called.
     */
    @NonNull
    lateinit var rootView: View

    @NonNull
    override fun getRoot(): View {
        // makeJP records this binding as both the executing object and the target of the join
        // point.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View
    }

    companion object {

        // Join point descriptions used by the woven logging aspect
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            // Every static part below is created from this one factory, each with kind
            // "method-execution".
            val factory = Factory("CampaignListItemSeparatorBinding.java", CampaignListItemSeparatorBinding::class.java)
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemSeparatorBinding", "", "", "",
                    "android.view.View"), 29)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemSeparatorBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemSeparatorBinding"), 34)
            // The colon-joined type and name strings pair up by position: LayoutInflater with
            // inflater, ViewGroup with parent, boolean with attachToParent.
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemSeparatorBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemSeparatorBinding"), 40)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemSeparatorBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemSeparatorBinding"),
                49)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemSeparatorBinding, point: JoinPoint): View {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemSeparatorBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // getRootBody ignores its join point argument and just returns the field, so this is
            // where an unassigned rootView would throw.
            val view = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // When no GTManager is available the execution is not tracked, but the view is
            // returned unchanged.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }
    }
}
