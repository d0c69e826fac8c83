/*
 * Keeps the LinearLayout root of a view binding and exposes it through getRoot, which routes each
 * call through a join point and around advice rather than returning the field directly. getRoot
 * builds the join point from the companion's getRootStaticPart. getRootAround reads the layout
 * with getRootBody, hands the join point and the layout to GTManager.trackExecution when a manager
 * is present, and returns the layout. The companion's init assigns the static parts for getRoot,
 * both inflate overloads and bind during class initialisation.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemTextInputFieldBinding : ViewBinding {

    /**
     * Must be set before the first getRoot; reading the unset lateinit inside getRootBody throws
     * UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: LinearLayout

    @NonNull
    override fun getRoot(): LinearLayout {
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // getRootAround returns Any, so the value is cast back to the LinearLayout that
        // getRootBody read from rootView.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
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
            // One factory produces all four descriptors, each as a "method-execution" static part.
            val factory = Factory("CampaignListItemTextInputFieldBinding.java",
                CampaignListItemTextInputFieldBinding::class.java)
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemTextInputFieldBinding", "", "",
                    "", "android.widget.LinearLayout"), 48)
            // The modifier string is hex flags: "9" is public (1) plus static (8), whereas
            // getRoot's descriptor uses "1", public only.
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemTextInputFieldBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemTextInputFieldBinding"), 53)
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemTextInputFieldBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemTextInputFieldBinding"), 59)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemTextInputFieldBinding",
                    "android.view.View", "rootView", "",
                    "com.ralnotra.app.databinding.CampaignListItemTextInputFieldBinding"), 72)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemTextInputFieldBinding, point: JoinPoint): LinearLayout {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemTextInputFieldBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // The layout is fetched first, so telemetry reports exactly the object being returned.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Tracking is optional; with a null manager the layout is returned without a report.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
