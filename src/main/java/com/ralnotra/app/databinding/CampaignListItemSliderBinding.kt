/*
 * Provides a ConstraintLayout as the root of a view binding, with the root accessor passed through
 * around advice that also feeds telemetry. A call to getRoot creates a join point from the shared
 * getRootStaticPart. getRootAround pulls the layout out through getRootBody, hands it and the join
 * point to GTManager.trackExecution when a manager exists, and returns it. The companion's init
 * assigns all four static join-point descriptions once, at class initialisation, ahead of the
 * first getRoot.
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

class CampaignListItemSliderBinding : ViewBinding {

    /**
     * Lateinit with no default, so it must be assigned before getRoot; otherwise the read inside
     * getRootBody throws.
     */
    @NonNull
    lateinit var rootView: ConstraintLayout

    @NonNull
    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // getRootAround is typed to return Any, so the result is cast back to the ConstraintLayout
        // that getRootBody produced.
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
            // One Factory serves all four descriptors; each is a "method-execution" static part
            // built from a method signature.
            val factory = Factory("CampaignListItemSliderBinding.java", CampaignListItemSliderBinding::class.java)
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemSliderBinding", "", "", "",
                    "androidx.constraintlayout.widget.ConstraintLayout"), 39)
            // AspectJ parses "9" as hex modifier flags, 1 for public plus 8 for static, matching a
            // static factory method; getRoot's "1" is public only.
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemSliderBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemSliderBinding"), 44)
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemSliderBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemSliderBinding"), 50)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemSliderBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemSliderBinding"), 63)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemSliderBinding, point: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemSliderBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // The layout is obtained first, so the telemetry call receives the exact object that
            // is returned.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager only skips reporting; the caller still gets the layout.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
