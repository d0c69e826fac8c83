/*
 * Serves a ConstraintLayout as the root of a ViewBinding and makes each getRoot call pass through
 * telemetry advice before the layout is returned. Four static join point descriptors, for getRoot,
 * two inflate overloads and bind, are stored in the companion. initStaticParts builds them once
 * from the companion's init block. getRoot creates a join point from rootStaticPart and this
 * binding. getRootAdvice pulls the layout from getRootBody and logs it with a GTManager if one is
 * available, and getRoot casts the Any it gets back into a ConstraintLayout.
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

class CampaignListItemButtonHighlightBinding private constructor(
    @NonNull
    @JvmField
    var root: ConstraintLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout {
        // makeJP combines the static descriptor with the runtime this, so one descriptor serves
        // every instance.
        val point = Factory.makeJP(rootStaticPart, this, this)
        // The ProceedingJoinPoint cast only changes the static type for the advice call. The same
        // join point is also passed untyped as point.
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
            // Runs as part of initializing the class, so rootStaticPart is set before any instance
            // exists or calls getRoot.
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors for the binding's methods
        @JvmStatic
        fun initStaticParts() {
            // The factory records this class and a Java source file name as the origin of every
            // descriptor it creates.
            val factory = Factory("CampaignListItemButtonHighlightBinding.java",
                CampaignListItemButtonHighlightBinding::class.java)
            // The arguments run: modifiers, name, declaring type, parameter types, parameter
            // names, exceptions, return type. "1" is public, and getRoot has no parameters or
            // exceptions.
            rootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemButtonHighlightBinding", "",
                    "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 43)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonHighlightBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonHighlightBinding"), 48)
            // With several parameters, types and names are colon-separated and must stay in the
            // same order. "9" is public (1) plus static (8), as for the other factory methods.
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonHighlightBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonHighlightBinding"), 54)
            // Describes bind with a single View parameter, rootView, returning this binding.
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemButtonHighlightBinding",
                    "android.view.View", "rootView", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonHighlightBinding"), 67)
        }

        /**
         * Holds the getter's own behaviour, which is to return root, so the advice can run around
         * it.
         */
        @JvmStatic
        fun getRootBody(binding: CampaignListItemButtonHighlightBinding, point: JoinPoint?): ConstraintLayout {
            return binding.root
        }

        // Reports the root view to global telemetry before returning it
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignListItemButtonHighlightBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            // A missing manager skips only the log call. The layout is still returned unchanged.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Both long arguments are zero, and the layout is recorded as what getRoot
                // returned.
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }

    }

}
