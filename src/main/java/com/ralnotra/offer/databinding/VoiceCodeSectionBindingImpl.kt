/*
 * Binds the voice-code section layout by mapping its four views and keeping one dirty-flag word.
 * Every binding entry point builds an AspectJ JoinPoint from a static part created once in the
 * companion. It then calls a static ...Advice function, which runs the body and logs to telemetry
 * when a GTManager exists. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the flags, and hasPendingBindings reports whether any flag is set.
 * dirtyFlags is read and written only under the instance's monitor, and executeBindings writes
 * nothing to the views.
 */
package com.ralnotra.offer.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class VoiceCodeSectionBindingImpl : VoiceCodeSectionBinding {
  /**
   * -1L sets every bit, so a new binding reports pending bindings even before invalidateAll runs.
   * invalidateAll sets the flags to 1 and executeBindings sets them to 0; any non-zero value
   * counts as pending.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * mapBindings fills a 4-slot array. sViewsWithIds assigns slots 1 to 3, and sIncludes is null,
   * so no included layouts are mapped; slot 0 is cast to the ConstraintLayout passed to the
   * superclass.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

  /**
   * The casts depend on slot order: bindings[1] is the divider and bindings[2] and bindings[3] are
   * the two McDTextViews, matching the indices put into sViewsWithIds. Renumbering either side
   * without the other breaks the casts.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View,
              bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings[1] as View?, bindings[0] as ConstraintLayout?, bindings[2] as McDTextView?, bindings[3] as McDTextView?) {
    currentCartPoint.tag = null
    // setRootTag links the root view to this binding. invalidateAll then sets dirtyFlags to 1 and
    // calls requestRebind, so a first executeBindings is scheduled.
    setRootTag(root)
    invalidateAll()
  }

  /**
   * The advice returns a boxed Boolean that is unboxed here. onFieldChangeBody answers false for
   * every field, so no observed change asks for a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    val point: JoinPoint = Factory.makeJP(onFieldChangePart, this, this,
        arrayOf<Any?>(Conversions.intObject(localFieldId), `object`, Conversions.intObject(fieldId)))
    return Conversions.booleanValue(onFieldChangeAdvice(this, localFieldId, `object`, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
  }

  /**
   * setVariableBody ignores both arguments and returns true, so every variable id is reported as
   * handled.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val point: JoinPoint = Factory.makeJP(setVariablePart, this, this, Conversions.intObject(variableId), variable)
    return Conversions.booleanValue(setVariableAdvice(this, variableId, variable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
  }

  /**
   * executeBindingsAdvice only resets dirtyFlags to 0 under the lock and then logs.
   */
  public override fun executeBindings() {
    val point: JoinPoint = Factory.makeJP(executeBindingsPart, this, this)
    executeBindingsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  override fun hasPendingBindings(): Boolean {
    val point: JoinPoint = Factory.makeJP(hasPendingBindingsPart, this, this)
    return Conversions.booleanValue(hasPendingBindingsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
  }

  override fun invalidateAll() {
    val point: JoinPoint = Factory.makeJP(invalidateAllPart, this, this)
    invalidateAllAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  companion object {
    lateinit var invalidateAllPart: JoinPoint.StaticPart
    lateinit var hasPendingBindingsPart: JoinPoint.StaticPart
    lateinit var setVariablePart: JoinPoint.StaticPart
    lateinit var onFieldChangePart: JoinPoint.StaticPart
    lateinit var executeBindingsPart: JoinPoint.StaticPart

    /**
     * This block runs when the class is loaded, so the lateinit static parts are assigned before
     * any instance method builds a JoinPoint from them. Reading one earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
      initJoinPoints()
    }

    private val sIncludes: ViewDataBinding.IncludedLayouts? = null

    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    /**
     * Maps each view id to its slot in the mapBindings array. These numbers must agree with the
     * casts in the secondary constructor.
     */
    init {
      sViewsWithIds.put(R.id.divider, 1)
      sViewsWithIds.put(R.id.voiceOrScanCodeDriveThruView, 2)
      sViewsWithIds.put(R.id.voiceOrScanCodeText, 3)
    }

    @JvmStatic
    fun initJoinPoints() {
      // Builds one static part per intercepted method. The signature strings list parameter types
      // and names separated by colons, with empty strings where a method takes none.
      val factory = Factory("VoiceCodeSectionBindingImpl.java", VoiceCodeSectionBindingImpl::class.java)
      invalidateAllPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.offer.databinding.VoiceCodeSectionBindingImpl", "", "",
              "", "void"), 45)
      hasPendingBindingsPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.offer.databinding.VoiceCodeSectionBindingImpl", "",
              "", "", "boolean"), 53)
      setVariablePart = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setVariable", "com.ralnotra.offer.databinding.VoiceCodeSectionBindingImpl",
              "int:java.lang.Object", "variableId:variable", "", "boolean"), 63)
      onFieldChangePart = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.offer.databinding.VoiceCodeSectionBindingImpl",
              "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 69)
      executeBindingsPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "executeBindings", "com.ralnotra.offer.databinding.VoiceCodeSectionBindingImpl", "", "",
              "", "void"), 76)
    }

    @JvmStatic
    fun resetDirtyFlags(impl: VoiceCodeSectionBindingImpl, point: JoinPoint?) {
      // Locks on the binding instance, the same monitor that hasDirtyFlags and setDirtyAndRebind
      // use.
      synchronized(impl) {
        impl.dirtyFlags = 0L
      }
    }

    // Around-advice wrappers: run the body, then report the execution to telemetry.
    @JvmStatic
    fun executeBindingsAdvice(impl: VoiceCodeSectionBindingImpl, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any? {
      resetDirtyFlags(impl, joinPoint)
      // Telemetry is optional: when getGtManager returns null, the body has still run and the call
      // simply goes unlogged.
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun hasDirtyFlags(impl: VoiceCodeSectionBindingImpl, point: JoinPoint?): Boolean {
      synchronized(impl) {
        // Any non-zero value counts as pending, including the initial -1.
        return if (impl.dirtyFlags != 0L) {
          true
        } else {
          false
        }
      }
    }

    @JvmStatic
    fun hasPendingBindingsAdvice(impl: VoiceCodeSectionBindingImpl, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
      // The result is boxed once so the same object is both logged and returned;
      // hasPendingBindings unboxes it again.
      val result: Any? = Conversions.booleanObject(hasDirtyFlags(impl, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun setDirtyAndRebind(impl: VoiceCodeSectionBindingImpl, point: JoinPoint?) {
      synchronized(impl) {
        // Assigning 1 replaces any earlier bits rather than adding to them. requestRebind is
        // called after the lock is released, so scheduling the rebind does not hold the binding's
        // monitor.
        impl.dirtyFlags = 1L
      }
      impl.requestRebind()
    }

    @JvmStatic
    fun invalidateAllAdvice(impl: VoiceCodeSectionBindingImpl, point: JoinPoint?, logging: AspectLogging?,
                            joinPoint: ProceedingJoinPoint): Any? {
      setDirtyAndRebind(impl, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun onFieldChangeAdvice(impl: VoiceCodeSectionBindingImpl, localFieldId: Int, `object`: Any?, fieldId: Int,
                            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
      val result: Any? = Conversions.booleanObject(onFieldChangeBody(impl, localFieldId, `object`, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun setVariableAdvice(impl: VoiceCodeSectionBindingImpl, variableId: Int, variable: Any?, point: JoinPoint?,
                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
      val result: Any? = Conversions.booleanObject(setVariableBody(impl, variableId, variable, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onFieldChangeBody(impl: VoiceCodeSectionBindingImpl, localFieldId: Int, `object`: Any?, fieldId: Int,
                          point: JoinPoint?): Boolean {
      // False tells the caller that no observed field change needs a rebind.
      return false
    }

    @JvmStatic
    fun setVariableBody(impl: VoiceCodeSectionBindingImpl, variableId: Int, variable: Any?, point: JoinPoint?): Boolean {
      return true
    }
  }
}
