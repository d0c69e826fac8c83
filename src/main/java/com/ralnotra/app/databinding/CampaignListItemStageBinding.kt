/*
 * Gives a view binding a RelativeLayout root and serves it through getRoot, where the read is
 * wrapped in a join point and handled by around advice that also reports to telemetry. getRoot
 * builds the join point from getRootStaticPart. getRootAround calls getRootBody for the layout,
 * passes both to GTManager.trackExecution if a manager is available, and returns the layout. The
 * four static join-point descriptors live in the companion and are assigned once when the class is
 * initialised.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemStageBinding : ViewBinding {

    /**
     * Must hold the root layout before getRoot is called; it is lateinit, so an unset value fails
     * with UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: RelativeLayout

    @NonNull
    override fun getRoot(): RelativeLayout {
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The cast back to RelativeLayout holds because the Any returned is the object read from
        // rootView.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {

        // Join point descriptions used by the woven logging aspect
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        init {
            // Runs once during class initialisation, so getRootStaticPart is assigned before any
            // getRoot can read it.
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("CampaignListItemStageBinding.java", CampaignListItemStageBinding::class.java)
            // AspectJ reads the modifier string as hex flags: "1" is public for getRoot, and "9"
            // below adds static (8) for inflate and bind.
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemStageBinding", "", "", "",
                    "android.widget.RelativeLayout"), 129)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemStageBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemStageBinding"), 134)
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemStageBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemStageBinding"), 140)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemStageBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemStageBinding"), 153)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemStageBinding, point: JoinPoint): RelativeLayout {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemStageBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // Reading the layout before the manager lookup means an unset rootView throws before
            // telemetry is consulted.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Tracking happens only when a manager exists; a null result just skips it.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
