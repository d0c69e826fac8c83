/*
 * Binds the mcd_ar_activity layout's views into one object and sends the getRoot, bind and inflate
 * entry points through AspectLogging join points so each call can be reported. Each entry point
 * builds a join point from a static part set in the companion's init and hands it to a matching
 * *WithTelemetry method. That method does the work through a plain helper and then, if
 * McDTelemetryManager has a gtManager, logs the join point with the result. Inflation ends in
 * bind, so one inflate call passes through several logged join points.
 */
package com.ralnotra.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ralnotra.app.R
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the root ConstraintLayout and its five required children; bindViews builds one only after
 * every child is found.
 */
class McdArActivityBinding(
  @JvmField val rootView: ConstraintLayout,
  @JvmField val closeButton: ImageView,
  @JvmField val container: FrameLayout,
  @JvmField val footerImage: ImageView,
  @JvmField val headerImage: ImageView,
  @JvmField val timer: TextView
) : ViewBinding {

  /**
   * Returns rootView via getRootWithTelemetry, with this binding as the join point's this and
   * target.
   */
  override fun getRoot(): ConstraintLayout {
    val point = Factory.makeJP(rootStaticPart, this, this)
    return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
  }

  companion object {
    /**
     * lateinit because initStaticParts fills these in the companion init; an entry point reading
     * one earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var rootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
      initStaticParts()
    }

    // Describes the join points through which AspectLogging reports these methods.
    @JvmStatic fun initStaticParts() {
      val factory = Factory("McdArActivityBinding.java", McdArActivityBinding::class.java)
      rootStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.McdArActivityBinding", "", "", "",
              "androidx.constraintlayout.widget.ConstraintLayout"), 53)
      inflateStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.McdArActivityBinding",
              "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.McdArActivityBinding"),
          58)
      inflateParentStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.McdArActivityBinding",
              "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
              "com.ralnotra.app.databinding.McdArActivityBinding"), 64)
      bindStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.McdArActivityBinding", "android.view.View",
              "rootView", "", "com.ralnotra.app.databinding.McdArActivityBinding"), 77)
    }

    /**
     * Wraps rootView as the join point's only argument; a lookup failure in bindViews propagates
     * as an exception, so nothing is logged for it.
     */
    @JvmStatic fun bind(rootView: View): McdArActivityBinding {
      val point = Factory.makeJP(bindStaticPart, null, null, rootView)
      return bindWithTelemetry(rootView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McdArActivityBinding
    }

    @JvmStatic fun bindViews(rootView: View, point: JoinPoint?): McdArActivityBinding {
      // id always holds the ID last tried, in the order close_btn, containerId, footer_image,
      // header_image, timer, so after a failed lookup it names the first missing child.
      var id = R.id.close_btn
      val closeButton: ImageView? = ViewBindings.findChildViewById(rootView, id)
      if (closeButton != null) {
        id = R.id.containerId
        val container: FrameLayout? = ViewBindings.findChildViewById(rootView, id)
        if (container != null) {
          id = R.id.footer_image
          val footerImage: ImageView? = ViewBindings.findChildViewById(rootView, id)
          if (footerImage != null) {
            id = R.id.header_image
            val headerImage: ImageView? = ViewBindings.findChildViewById(rootView, id)
            if (headerImage != null) {
              id = R.id.timer
              val timer: TextView? = ViewBindings.findChildViewById(rootView, id)
              if (timer != null) {
                // The root itself is cast, so a root that is not a ConstraintLayout throws
                // ClassCastException even when all five children exist.
                return McdArActivityBinding(rootView as ConstraintLayout, closeButton, container,
                    footerImage, headerImage, timer)
              }
            }
          }
        }
      }
      // Reached only after a lookup returned null; for example, if close_btn exists but
      // containerId does not, id is still R.id.containerId and the message names that resource.
      val missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }

    @JvmStatic fun bindWithTelemetry(
      rootView: View,
      point: JoinPoint?,
      logging: AspectLogging?,
      joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = bindViews(rootView, joinPoint)
      // With no gtManager the result is returned without logging.
      McDTelemetryManager.instance.gtManager?.let { gtm ->
        gtm.logExecution(joinPoint, 0, 0, result)
      }
      return result
    }

    @JvmStatic fun getRootLayout(binding: McdArActivityBinding, point: JoinPoint?): ConstraintLayout {
      return binding.rootView
    }

    @JvmStatic fun getRootWithTelemetry(
      binding: McdArActivityBinding,
      point: JoinPoint?,
      logging: AspectLogging?,
      joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = getRootLayout(binding, joinPoint)
      McDTelemetryManager.instance.gtManager?.let { gtm ->
        gtm.logExecution(joinPoint, 0, 0, result)
      }
      return result
    }

    @JvmStatic fun inflate(inflater: LayoutInflater): McdArActivityBinding {
      val point = Factory.makeJP(inflateStaticPart, null, null, inflater)
      return inflateDefaultWithTelemetry(inflater, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McdArActivityBinding
    }

    /**
     * The Boolean is boxed so all three arguments fit the join point's Object array.
     */
    @JvmStatic fun inflate(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean
    ): McdArActivityBinding {
      val point = Factory.makeJP(inflateParentStaticPart, null, null,
          arrayOf<Any?>(inflater, parent, Conversions.booleanObject(attachToParent)))
      return inflateViewWithTelemetry(inflater, parent, attachToParent, point, AspectLogging.aspectOf(),
          point as ProceedingJoinPoint) as McdArActivityBinding
    }

    /**
     * Calls the public three-argument inflate, not inflateView, so with telemetry on, one
     * inflate(inflater) call logs three times in order: bind, the three-argument inflate, then the
     * one-argument inflate.
     */
    @JvmStatic fun inflateDefault(inflater: LayoutInflater, point: JoinPoint?): McdArActivityBinding {
      return inflate(inflater, null, false)
    }

    @JvmStatic fun inflateDefaultWithTelemetry(
      inflater: LayoutInflater,
      point: JoinPoint?,
      logging: AspectLogging?,
      joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = inflateDefault(inflater, joinPoint)
      McDTelemetryManager.instance.gtManager?.let { gtm ->
        gtm.logExecution(joinPoint, 0, 0, result)
      }
      return result
    }

    /**
     * Inflates the layout, attaches it if asked and binds its children; parent still reaches the
     * inflater so its layout params apply to the root.
     */
    @JvmStatic fun inflateView(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean,
      point: JoinPoint?
    ): McdArActivityBinding {
      // Inflating with false returns the new root rather than the parent, so bind below receives
      // the layout's own root view.
      val root = inflater.inflate(R.layout.mcd_ar_activity, parent, false)
      // With attachToParent true and a null parent, the !! throws NullPointerException before bind
      // runs.
      if (attachToParent) {
        parent!!.addView(root)
      }
      return bind(root)
    }

    @JvmStatic fun inflateViewWithTelemetry(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean,
      point: JoinPoint?,
      logging: AspectLogging?,
      joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = inflateView(inflater, parent, attachToParent, joinPoint)
      McDTelemetryManager.instance.gtManager?.let { gtm ->
        gtm.logExecution(joinPoint, 0, 0, result)
      }
      return result
    }
  }
}
