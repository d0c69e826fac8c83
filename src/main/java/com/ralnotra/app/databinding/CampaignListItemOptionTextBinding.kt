/*
 * Exposes a LinearLayout root for a view binding, with getRoot wrapped so that each call is
 * described as an AspectJ method-execution join point and may be reported to telemetry. getRoot
 * makes the join point from getRootStaticPart. getRootAround fetches the layout through
 * getRootBody, then hands the join point and result to the GTManager if McDTelemetryManager
 * supplies one. Static parts for getRoot, both inflate overloads and bind are created once by the
 * companion's init, which finishes before getRoot can run.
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

class CampaignListItemOptionTextBinding : ViewBinding {

    /**
     * Lateinit, so it has to be set before getRoot is first called; otherwise getRootBody throws
     * UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: LinearLayout

    @NonNull
    override fun getRoot(): LinearLayout {
        // The binding is passed as both the executing object and the target of the join point.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    companion object {

        // Join point descriptions used by the woven logging aspect
        lateinit var getRootStaticPart: JoinPoint.StaticPart
        lateinit var inflateStaticPart: JoinPoint.StaticPart
        lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
        lateinit var bindStaticPart: JoinPoint.StaticPart

        /**
         * Runs as part of class initialisation, so getRootStaticPart is already assigned when
         * getRoot first reads it.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("CampaignListItemOptionTextBinding.java", CampaignListItemOptionTextBinding::class.java)
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemOptionTextBinding", "", "", "",
                    "android.widget.LinearLayout"), 39)
            // Modifier string "9" is hex flags 1 + 8, public and static, unlike the "1" (public
            // only) given to getRoot.
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemOptionTextBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemOptionTextBinding"), 44)
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemOptionTextBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemOptionTextBinding"), 50)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemOptionTextBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemOptionTextBinding"),
                63)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemOptionTextBinding, point: JoinPoint): LinearLayout {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemOptionTextBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // Resolving the layout first means a failure to read rootView propagates before any
            // telemetry work.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Reporting is optional: a null manager skips trackExecution, and the layout is still
            // returned.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
