/*
 * Wraps a LinearLayout root in a ViewBinding whose getRoot reports each access to telemetry before
 * returning the view. When the companion is first touched, createStaticParts builds join-point
 * descriptors from one Factory: one for getRoot, one for each inflate overload and one for bind.
 * getRoot builds a join point from its descriptor and calls getRootAroundAdvice. That method gets
 * the view from getRootBody, logs it through GTManager if one is returned, and hands the same view
 * back.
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

class BonusbookLoyaltyTeaserViewBinding(
    @NonNull @JvmField var rootView: LinearLayout
) : ViewBinding {
    // Goes through the logging advice, which reports the call to telemetry.
    @NonNull
    override fun getRoot(): LinearLayout {
        // No null check is needed for getRootStaticPart. Touching the companion runs its init
        // block first, so the descriptor is assigned before this read.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The advice returns Any, so its result is cast back to LinearLayout. This is sound
        // because getRootBody always yields rootView.
        return getRootAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

  companion object {
    lateinit var getRootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
        // Runs once, when the companion is initialized, and assigns every lateinit descriptor
        // declared above.
        createStaticParts()
    }

    @JvmStatic
    fun createStaticParts() {
        // All four descriptors come from this one factory, so each carries this declaring class
        // and file label.
        val factory = Factory("BonusbookLoyaltyTeaserViewBinding.java", BonusbookLoyaltyTeaserViewBinding::class.java)
        getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BonusbookLoyaltyTeaserViewBinding", "", "", "", "android.widget.LinearLayout"), 48)
        inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusbookLoyaltyTeaserViewBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BonusbookLoyaltyTeaserViewBinding"), 53)
        inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusbookLoyaltyTeaserViewBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BonusbookLoyaltyTeaserViewBinding"), 59)
        bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BonusbookLoyaltyTeaserViewBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BonusbookLoyaltyTeaserViewBinding"), 72)
    }

    @JvmStatic
    fun getRootBody(binding: BonusbookLoyaltyTeaserViewBinding, point: JoinPoint?): LinearLayout {
        // Holds the plain getRoot behaviour apart from the logging, so the advice can run it and
        // then report what it returned.
        return binding.rootView
    }

    @JvmStatic
    fun getRootAroundAdvice(binding: BonusbookLoyaltyTeaserViewBinding, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any {
        val layout = getRootBody(binding, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // A null manager skips only the logging. The layout is still returned.
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, layout)
        }
        return layout
    }
  }
}
