/*
 * Gives callers a CardView root through ViewBinding while recording each getRoot call with the
 * global telemetry manager. Static descriptors for getRoot, inflate (with and without a parent)
 * and bind live in the companion. initStaticParts creates them once, during class initialization.
 * getRoot combines rootStaticPart with this instance into a join point. getRootAdvice then reads
 * the card via getRootBody, logs it if a GTManager is returned, and returns it as Any for getRoot
 * to cast.
 */
package com.ralnotra.app.databinding

import androidx.annotation.NonNull
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignInfoBinding private constructor(
    @NonNull
    @JvmField
    var root: CardView
) : ViewBinding {

    override fun getRoot(): CardView {
        // this is given as both the executing object and the target, because getRoot is an
        // instance method running on the binding itself.
        val point = Factory.makeJP(rootStaticPart, this, this)
        // The advice and the body both run synchronously inside this call, so the telemetry report
        // happens before the CardView reaches the caller.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CardView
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
            // This must complete before getRoot is used, since makeJP reads rootStaticPart. Kotlin
            // ensures that by running the companion init as part of loading the class.
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors for the binding's methods
        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("CampaignInfoBinding.java", CampaignInfoBinding::class.java)
            // The signature arguments are, in order: modifiers, name, declaring type, parameter
            // types, parameter names, exception types and return type. "1" means public.
            rootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignInfoBinding", "", "", "",
                    "androidx.cardview.widget.CardView"), 49)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignInfoBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignInfoBinding"), 54)
            // The three parameters are encoded as one colon-joined string of types and a matching
            // colon-joined string of names. "9" combines public (1) and static (8).
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignInfoBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignInfoBinding"), 60)
            // bind takes one View named rootView and, like inflate, returns this binding type.
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignInfoBinding", "android.view.View",
                    "rootView", "", "com.ralnotra.app.databinding.CampaignInfoBinding"), 73)
        }

        /**
         * Kept separate from the advice so that the advice can wrap the getter's own behaviour,
         * which is to return root.
         */
        @JvmStatic
        fun getRootBody(binding: CampaignInfoBinding, point: JoinPoint?): CardView {
            return binding.root
        }

        // Reports the root view to global telemetry before returning it
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignInfoBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val view = getRootBody(binding, joinPoint)
            // If getGTManager yields null, nothing is logged and the card is still returned.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The join point identifies getRoot on this binding, and the card is passed as the
                // value it produced. The two long arguments are zero.
                manager.logMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

    }

}
