/*
 * Wraps a ConstraintLayout root as a ViewBinding and reports each getRoot call to telemetry.
 * Companion initialization runs createStaticParts, which fills descriptors for getRoot, both
 * inflate variants and bind. getRoot builds a runtime join point from getRootStaticPart and calls
 * getRootAroundAdvice. The advice takes the view from getRootBody, logs it through GTManager when
 * one exists and returns it, so the result does not depend on telemetry.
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

class CampaignBadgePriceBinding(
    @NonNull @JvmField var rootView: ConstraintLayout
) : ViewBinding {
    // Goes through the logging advice, which reports the call to telemetry.
    @NonNull
    override fun getRoot(): ConstraintLayout {
        // The companion is initialized before getRootStaticPart is read, so this lateinit value is
        // already assigned.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The ProceedingJoinPoint cast throws ClassCastException if makeJP returns an object of
        // another kind. The Any result is cast back to ConstraintLayout, which holds because the
        // advice returns rootView.
        return getRootAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

  companion object {
    lateinit var getRootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
        // Runs once per class load and assigns every descriptor before any other companion member
        // is used.
        createStaticParts()
    }

    @JvmStatic
    fun createStaticParts() {
        // This one factory creates all four descriptors, so they share this class and file label.
        val factory = Factory("CampaignBadgePriceBinding.java", CampaignBadgePriceBinding::class.java)
        getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignBadgePriceBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 49)
        inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignBadgePriceBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignBadgePriceBinding"), 54)
        inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignBadgePriceBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignBadgePriceBinding"), 60)
        bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignBadgePriceBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignBadgePriceBinding"), 73)
    }

    @JvmStatic
    fun getRootBody(binding: CampaignBadgePriceBinding, point: JoinPoint?): ConstraintLayout {
        // Returns the field itself at each call, so a reassigned rootView is returned from then
        // on.
        return binding.rootView
    }

    @JvmStatic
    fun getRootAroundAdvice(binding: CampaignBadgePriceBinding, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any {
        val layout = getRootBody(binding, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // A null manager only skips the logging, and the layout is returned regardless.
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, layout)
        }
        return layout
    }
  }
}
