/*
 * Binds a LinearLayout root and reports each getRoot call to telemetry before returning the view.
 * createStaticParts runs from the companion's init block and assigns join-point descriptors for
 * getRoot, both inflate overloads and bind. getRoot builds a join point and calls
 * getRootAroundAdvice. That method fetches the layout via getRootBody, logs it with GTManager when
 * one is present, and returns it either way.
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

class CampaignCameraBinding(
    @NonNull @JvmField var rootView: LinearLayout
) : ViewBinding {
    // Goes through the logging advice, which reports the call to telemetry.
    @NonNull
    override fun getRoot(): LinearLayout {
        // Reading getRootStaticPart runs the companion initializer first, so the descriptor is set
        // before use.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The Any result is cast back to LinearLayout, which holds because it is always rootView.
        // The ProceedingJoinPoint cast throws ClassCastException on a mismatched type.
        return getRootAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

  companion object {
    /**
     * Assigned only in createStaticParts. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getRootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
        createStaticParts()
    }

    @JvmStatic
    fun createStaticParts() {
        // All descriptors below share this factory's class and file label.
        val factory = Factory("CampaignCameraBinding.java", CampaignCameraBinding::class.java)
        getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignCameraBinding", "", "", "", "android.widget.LinearLayout"), 61)
        inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignCameraBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignCameraBinding"), 66)
        inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignCameraBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignCameraBinding"), 72)
        bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignCameraBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignCameraBinding"), 85)
    }

    @JvmStatic
    fun getRootBody(binding: CampaignCameraBinding, point: JoinPoint?): LinearLayout {
        // Reads the field at each call, so reassigning rootView changes what getRoot returns.
        return binding.rootView
    }

    @JvmStatic
    fun getRootAroundAdvice(binding: CampaignCameraBinding, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any {
        val layout = getRootBody(binding, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // Without a manager nothing is logged, but the layout is still returned.
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, layout)
        }
        return layout
    }
  }
}
