/*
 * Wraps a single McDTextView as the root of a ViewBinding, routing each getRoot call through
 * advice that reports the view to telemetry. The view is kept in a private rootView property
 * rather than a public root field, so only the class and its companion can read it. The companion
 * builds the static join point descriptors at class initialization. getRoot turns rootStaticPart
 * into a join point, and getRootAdvice gets the text view via getRootBody, logs it when a
 * GTManager exists, and returns it for getRoot to cast.
 */
package com.ralnotra.app.databinding

import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignListItemButtonBinding private constructor(
    @NonNull
    private var rootView: McDTextView
) : ViewBinding {

    override fun getRoot(): McDTextView {
        // rootStaticPart is set by this point, because the companion init ran when the class was
        // loaded, before the private constructor could run.
        val point = Factory.makeJP(rootStaticPart, this, this)
        // The advice's result is typed Any, so it is cast back to McDTextView to satisfy the
        // overridden signature.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDTextView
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
            // Assigns all four descriptor fields in one pass. They are static and shared across
            // instances.
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors for the binding's methods
        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("CampaignListItemButtonBinding.java", CampaignListItemButtonBinding::class.java)
            // The return type is the widget's fully qualified class name. "1" is the public
            // modifier, and the empty strings mean no parameters or exceptions.
            rootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignListItemButtonBinding", "", "", "",
                    "com.ralnotra.mcduikit.widget.McDTextView"), 31)
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonBinding",
                    "android.view.LayoutInflater", "inflater", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonBinding"), 36)
            // This overload's three parameters are listed as colon-joined types and names in the
            // same order. "9" is public (1) plus static (8).
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignListItemButtonBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignListItemButtonBinding"), 42)
            // The bind signature has one View parameter named rootView, the same name as the
            // private property.
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignListItemButtonBinding",
                    "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignListItemButtonBinding"), 51)
        }

        /**
         * Companion code may read the private rootView, because Kotlin lets a companion object
         * access its class's private members.
         */
        @JvmStatic
        fun getRootBody(binding: CampaignListItemButtonBinding, point: JoinPoint?): McDTextView {
            return binding.rootView
        }

        // Reports the root view to global telemetry before returning it
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignListItemButtonBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            // joinPoint is handed to the body. It is the same object as point, both built in
            // getRoot.
            val view = getRootBody(binding, joinPoint)
            // When no manager is returned, the text view is returned without being logged.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The text view is passed as the logged result, with both long arguments set to
                // zero.
                manager.logMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

    }

}
