/*
 * Implements ViewBinding for a ConstraintLayout root, with getRoot running through a telemetry
 * advice instead of returning the field directly. When the class initializes, the companion's init
 * block calls initStaticParts, which fills four static join point descriptors. Each getRoot call
 * builds a join point from rootStaticPart. getRootAdvice obtains the layout from getRootBody and
 * hands it to the GTManager when one is present. getRoot then casts the Any result back.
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

/**
 * root holds the view given to the private constructor unless it is reassigned through the public
 * field. getRootBody reads it afresh on each call.
 */
class CampaignInteractiveVideoBinding private constructor(
    @NonNull
    @JvmField
    var root: ConstraintLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout {
        // The join point is rebuilt on every call from the shared, static rootStaticPart, which
        // class initialization has already filled.
        val point = Factory.makeJP(rootStaticPart, this, this)
        // point is passed in both positions: once typed as JoinPoint, and once cast to
        // ProceedingJoinPoint as the advice requires.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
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
            // Static initialization runs once per loaded class, so the descriptors are shared by
            // every binding instance.
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors for the binding's methods
        @JvmStatic
        fun initStaticParts() {
            // The factory is given a Java file name, which it records in the descriptors as their
            // source location.
            val factory = Factory("CampaignInteractiveVideoBinding.java", CampaignInteractiveVideoBinding::class.java)
            // The modifier "1" means public. With no parameters, the strings for types, names and
            // exceptions are empty.
            rootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignInteractiveVideoBinding", "", "", "",
                    "androidx.constraintlayout.widget.ConstraintLayout"), 69)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignInteractiveVideoBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignInteractiveVideoBinding"), 74)
            // The colon-separated parameter types line up one-to-one with the colon-separated
            // names. The modifier "9" is 1 (public) plus 8 (static).
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignInteractiveVideoBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignInteractiveVideoBinding"), 80)
            // The bind descriptor records a single View parameter named rootView and this binding
            // class as the return type.
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignInteractiveVideoBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignInteractiveVideoBinding"),
                93)
        }

        /**
         * Contains the getter's real work, which the advice calls instead of reading root itself.
         */
        @JvmStatic
        fun getRootBody(binding: CampaignInteractiveVideoBinding, point: JoinPoint?): ConstraintLayout {
            return binding.root
        }

        // Reports the root view to global telemetry before returning it
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignInteractiveVideoBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            // A null manager means no telemetry. The layout is returned either way, so callers see
            // the same result.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The two long arguments are fixed at 0L, and the layout is logged as the method's
                // result.
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }

    }

}
