/*
 * Provides a LinearLayout as a ViewBinding root and sends every getRoot call through an advice
 * method that hands the layout to global telemetry. The companion object holds static join point
 * descriptors for getRoot, the two inflate forms and bind. initStaticParts sets them up when the
 * class is initialized. A getRoot call builds a join point from rootStaticPart, and getRootAdvice
 * obtains the layout via getRootBody and logs it when a GTManager is present. The Any result is
 * then cast back to LinearLayout.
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

/**
 * The private constructor limits creation to this class and its companion. root is a public,
 * reassignable field that is read fresh on each getRoot.
 */
class CampaignListItemButtonSubmitBinding private constructor(
    @NonNull
    @JvmField
    var root: LinearLayout
) : ViewBinding {

    override fun getRoot(): LinearLayout {
        // Each call allocates a new join point that pairs the shared rootStaticPart with this
        // binding as executing object and target.
        val point = Factory.makeJP(rootStaticPart, this, this)
        // The advice returns Any, hence the cast back to LinearLayout. The join point goes in
        // twice, once cast to ProceedingJoinPoint.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    companion object {

        @JvmField
        var rootStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateWithParentStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var bindStaticPart: JoinPoint.StaticPart? = null

        init {
            // Executed once as part of static class initialization, so rootStaticPart is in place
            // before getRoot can be called on any instance.
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors for the binding's methods
        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("CampaignListItemButtonSubmitBinding.java",
                CampaignListItemButtonSubmitBinding::class.java)
            // The signature fields are modifiers, name, declaring type, parameter types, parameter
            // names, exception types and return type. "1" is public, and the empty strings mean
            // there are none.
            rootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemButtonSubmitBinding", "", "",
                    "", "android.widget.LinearLayout"), 54)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonSubmitBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonSubmitBinding"), 59)
            // Multi-parameter lists are colon-joined, with types and names in matching order. "9"
            // is public (1) plus static (8).
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonSubmitBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonSubmitBinding"), 65)
            // bind is described with one View parameter named rootView and this binding as the
            // return type.
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemButtonSubmitBinding",
                    "android.view.View", "rootView", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonSubmitBinding"), 78)
        }

        /**
         * The getter without its advice: it returns root as stored.
         */
        @JvmStatic
        fun getRootBody(binding: CampaignListItemButtonSubmitBinding, point: JoinPoint?): LinearLayout {
            return binding.root
        }

        // Reports the root view to global telemetry before returning it
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignListItemButtonSubmitBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            // When getGTManager returns null, logging is skipped and the layout is returned
            // anyway.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The layout is logged as the result of getRoot, with both long arguments fixed at
                // 0L.
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }

    }

}
