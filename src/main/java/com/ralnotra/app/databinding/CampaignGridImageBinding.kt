/*
 * Exposes a RecyclerView as the root of a ViewBinding and sends every getRoot call through an
 * advice path that reports the view to a GTManager. Join point descriptors for getRoot, both
 * inflate overloads and bind are stored in companion fields. initStaticParts fills them from the
 * companion's init block. At call time, getRoot wraps rootStaticPart in a join point,
 * getRootAdvice fetches the view via getRootBody and logs it when a manager exists, and the
 * untyped result is cast back to RecyclerView.
 */
package com.ralnotra.app.databinding

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignGridImageBinding private constructor(
    @NonNull
    @JvmField
    var root: RecyclerView
) : ViewBinding {

    override fun getRoot(): RecyclerView {
        // A new join point object is made on each call. rootStaticPart is shared by all instances
        // and is already filled, because class initialization runs initStaticParts first.
        val point = Factory.makeJP(rootStaticPart, this, this)
        // getRootAdvice is declared to return Any, so this cast restores the RecyclerView return
        // type that ViewBinding's override needs.
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RecyclerView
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
            // Kotlin runs this block as part of initializing the class, which is where the four
            // descriptors get assigned.
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors for the binding's methods
        @JvmStatic
        fun initStaticParts() {
            // The factory ties each descriptor it makes to this class and to a Java source file
            // name.
            val factory = Factory("CampaignGridImageBinding.java", CampaignGridImageBinding::class.java)
            // In the signature, "1" is the public modifier bit. The three empty strings are the
            // parameter types, parameter names and exception types, none of which getRoot has.
            rootStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignGridImageBinding", "", "", "",
                    "androidx.recyclerview.widget.RecyclerView"), 31)
            // The two inflate descriptors share a name and differ only in their parameter list: a
            // single LayoutInflater here, against a colon-separated triple in the next one. "9" is
            // public (1) plus static (8).
            inflateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignGridImageBinding",
                    "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignGridImageBinding"),
                36)
            inflateWithParentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignGridImageBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
                    "com.ralnotra.app.databinding.CampaignGridImageBinding"), 42)
            bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignGridImageBinding", "android.view.View",
                    "rootView", "", "com.ralnotra.app.databinding.CampaignGridImageBinding"), 51)
        }

        /**
         * Reads the field directly. The advice gets the view only from here, so changing what
         * getRoot returns means changing this method.
         */
        @JvmStatic
        fun getRootBody(binding: CampaignGridImageBinding, point: JoinPoint?): RecyclerView {
            return binding.root
        }

        // Reports the root view to global telemetry before returning it
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignGridImageBinding,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val view = getRootBody(binding, joinPoint)
            // The manager is fetched on every call instead of being kept in a field. When it is
            // null, the view is returned without being logged.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Both long arguments are passed as 0L, and the view itself goes along as the
                // logged result.
                manager.logMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

    }

}
