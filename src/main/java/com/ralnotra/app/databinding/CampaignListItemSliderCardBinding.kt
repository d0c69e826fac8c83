/*
 * Holds a FrameLayout root for a view binding and returns it through getRoot, which turns every
 * call into an AspectJ join point and routes it through getRootAround. That around step reads the
 * layout via getRootBody, reports the join point with the layout to GTManager when
 * McDTelemetryManager returns one, and returns the layout. During class initialisation the
 * companion sets up static join-point descriptions for getRoot, the two inflate overloads and
 * bind, so getRootStaticPart is ready when getRoot first uses it.
 */
package com.ralnotra.app.databinding

import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemSliderCardBinding : ViewBinding {

    /**
     * Needs to be assigned before the first getRoot; as a lateinit property, an earlier read in
     * getRootBody throws UninitializedPropertyAccessException.
     */
    @NonNull
    lateinit var rootView: FrameLayout

    @NonNull
    override fun getRoot(): FrameLayout {
        // The join point carries this binding as both its executing object and its target, plus
        // the getRoot descriptor.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FrameLayout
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
            // Calling initStaticParts again would create fresh descriptors and replace the stored
            // ones; the init block already calls it once.
            val factory = Factory("CampaignListItemSliderCardBinding.java", CampaignListItemSliderCardBinding::class.java)
            getRootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemSliderCardBinding", "", "", "",
                    "android.widget.FrameLayout"), 64)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemSliderCardBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemSliderCardBinding"), 69)
            // This descriptor records the three-parameter inflate: the colon-separated types and
            // names line up by position.
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemSliderCardBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemSliderCardBinding"), 75)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemSliderCardBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemSliderCardBinding"),
                88)
        }

        @JvmStatic
        fun getRootBody(binding: CampaignListItemSliderCardBinding, point: JoinPoint): FrameLayout {
            return binding.rootView
        }

        // Around advice: returns the root view and reports the call to telemetry
        @JvmStatic
        fun getRootAround(binding: CampaignListItemSliderCardBinding, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any {
            // getRootBody returns the field without using its join point argument, so the layout
            // comes straight from rootView.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Without a manager nothing is reported, and the same layout is returned regardless.
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
