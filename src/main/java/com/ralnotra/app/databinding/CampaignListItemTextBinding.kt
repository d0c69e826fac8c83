/*
 * Serves the ConstraintLayout root of a view binding through getRoot, whose call is described as
 * an AspectJ method-execution join point and passed to getRootAround. getRootAround gets the
 * layout from getRootBody, reports the join point together with the layout through GTManager when
 * McDTelemetryManager can supply one, and returns the layout unchanged. The companion's init
 * creates the static descriptors for getRoot, inflate, inflate with a parent, and bind once, at
 * class initialisation.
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

class CampaignListItemTextBinding : ViewBinding {

    /**
     * Lateinit, so an assignment must happen before getRoot; otherwise getRootBody's read throws.
     */
    @NonNull
    lateinit var rootView: ConstraintLayout

    @NonNull
    override fun getRoot(): ConstraintLayout {
        // Builds a new join point on every call, with this binding as both executing object and
        // target.
        val point = Factory.makeJP(getRootStaticPart, this, this)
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
            // Every descriptor below comes from this factory and is of kind "method-execution".
            val factory = Factory("CampaignListItemTextBinding.java", CampaignListItemTextBinding::class.java)
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemTextBinding", "", "", "",
                    "androidx.constraintlayout.widget.ConstraintLayout"), 39)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemTextBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemTextBinding"), 44)
            // Colon-separated parameter types and names correspond by position, giving the inflate
            // that takes an inflater, a parent ViewGroup and an attachToParent flag.
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemTextBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemTextBinding"), 50)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemTextBinding", "android.view.View",
                    "rootView", "", "com.ralnotra.app.databinding.CampaignListItemTextBinding"), 63)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemTextBinding, point: JoinPoint): ConstraintLayout {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemTextBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // getRootBody ignores the join point it receives and returns rootView as is.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A missing manager means the call goes unreported; the layout is still returned.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
