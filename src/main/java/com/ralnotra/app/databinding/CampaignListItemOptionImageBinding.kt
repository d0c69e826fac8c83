/*
 * Holds a ConstraintLayout root for a view binding and hands it out through getRoot, which routes
 * the read through an AspectJ join point instead of returning the field directly. getRoot builds a
 * join point from the companion's getRootStaticPart and passes it to getRootAround. getRootAround
 * reads the field via getRootBody and reports the call to the telemetry manager when one is
 * available. The companion's init fills the four static parts during class initialisation, so they
 * are set before any getRoot call can read them.
 */
package com.ralnotra.app.databinding

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemOptionImageBinding : ViewBinding {

    /**
     * Must be assigned before the first getRoot call; because it is lateinit, an earlier read in
     * getRootBody throws UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: ConstraintLayout

    @NonNull
    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The cast back to ConstraintLayout holds because getRootAround returns the same object
        // getRootBody read from rootView, only widened to Any.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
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
            val factory = Factory("CampaignListItemOptionImageBinding.java",
                CampaignListItemOptionImageBinding::class.java)
            // AspectJ parses each makeMethodSig modifier string as hex flags: "1" marks getRoot as
            // public, while "9" (1 + 8) marks inflate and bind as public static.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemOptionImageBinding", "", "",
                    "", "androidx.constraintlayout.widget.ConstraintLayout"), 44)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemOptionImageBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemOptionImageBinding"), 49)
            // Parameter types and names are colon-separated lists in matching order, so this
            // describes the three-argument inflate overload.
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemOptionImageBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemOptionImageBinding"), 55)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemOptionImageBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemOptionImageBinding"),
                68)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemOptionImageBinding, point: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemOptionImageBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // The field is read before the telemetry lookup, so an unset rootView throws here and
            // nothing is tracked.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // With no manager the call is simply not reported; the returned layout is the same
            // either way.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
