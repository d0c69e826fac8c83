/*
 * Wraps a ConstraintLayout root as a ViewBinding and sends each getRoot call through advice that
 * reports the view to telemetry. The companion object builds static join point descriptors once,
 * when the class is initialized. getRoot turns rootStaticPart into a runtime join point and hands
 * it to getRootAdvice. The advice reads the view through getRootBody, passes it to the GTManager
 * if one is available, and returns it. The advice returns Any, so getRoot casts the result back to
 * ConstraintLayout.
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
 * The constructor is private, so only the class and its companion can create instances. root is a
 * public mutable field that getRootBody reads on each call.
 */
class CampaignConnectedInteractiveVideoBinding private constructor(
    @NonNull
    @JvmField
    var root: ConstraintLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout {
        // Each call builds a fresh join point from the shared rootStaticPart, with this as both
        // the executing object and the target. rootStaticPart is already set, because the
        // companion's init runs during class initialization, before any instance can exist.
        val point = Factory.makeJP(rootStaticPart, this, this)
        // The cast to ProceedingJoinPoint matches the advice's parameter type, and the Any result
        // is cast back to ConstraintLayout. The same join point is passed twice, as point and as
        // joinPoint.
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

        /**
         * Runs once when the class is initialized and fills all four static parts.
         */
        init {
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors for the binding's methods
        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("CampaignConnectedInteractiveVideoBinding.java",
                CampaignConnectedInteractiveVideoBinding::class.java)
            // Modifier strings follow java.lang.reflect.Modifier bits. "1" is public, while the
            // inflate and bind signatures use "9", which is public plus static (1 + 8). The empty
            // strings mean getRoot has no parameters and declares no exceptions.
            rootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignConnectedInteractiveVideoBinding", "",
                    "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 69)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignConnectedInteractiveVideoBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignConnectedInteractiveVideoBinding"), 74)
            // Parameter types and names are colon-separated lists in matching order, so inflater
            // pairs with LayoutInflater, parent with ViewGroup and attachToParent with boolean.
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignConnectedInteractiveVideoBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignConnectedInteractiveVideoBinding"), 80)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignConnectedInteractiveVideoBinding",
                    "android.view.View", "rootView", "",
                    "com.ralnotra.app.databinding.CampaignConnectedInteractiveVideoBinding"), 93)
        }

        /**
         * Holds the plain behaviour of getRoot, apart from the advice: it returns the stored root
         * field.
         */
        @JvmStatic
        fun getRootBody(binding: CampaignConnectedInteractiveVideoBinding, point: JoinPoint?): ConstraintLayout {
            return binding.root
        }

        // Reports the root view to global telemetry before returning it
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignConnectedInteractiveVideoBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            // A null manager skips logging, but the view is still returned, so getRoot gives the
            // same result whether or not a manager exists.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The join point identifies which method ran, and the layout is passed as its
                // result. Both long arguments are fixed at zero.
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }

    }

}
