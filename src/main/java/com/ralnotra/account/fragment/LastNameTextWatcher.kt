/*
 * Routes every last-name TextWatcher callback through a static around method. The around method
 * runs the body, then records the execution with telemetry whenever a manager is present. Join
 * points are made per call from static parts that the companion initialises once, the first time
 * the class is used. While text changes the whole form is revalidated. Once an edit finishes, the
 * last-name length is compared with minLength to decide whether the field's error is set.
 */
package com.ralnotra.account.fragment

import android.text.Editable
import android.text.TextWatcher
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Watches the last-name field. Every edit revalidates the form, and when an edit finishes a value
 * within minLength (the configured length limit) has its field error set from the name's rule. Each callback builds an AspectJ join point and runs
 * through the matching around method, so every call is also reported to telemetry.
 */
internal class LastNameTextWatcher(val fragment: RegistrationFragment, val minLength: Int) : TextWatcher {

    /**
     * Runs for every edit; its body only revalidates the form, leaving the last-name error to
     * afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The start, before and count ints are boxed into the Object array in the order the static
        // part names them.
        val joinPoint = Factory.makeJP(onTextChangedPart, this, this,
                arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)))
        // The cast to ProceedingJoinPoint is what telemetry receives; the uncast join point is
        // passed alongside it.
        aroundOnTextChanged(this, s, start, before, count, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val joinPoint = Factory.makeJP(beforeTextChangedPart, this, this,
                arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)))
        aroundBeforeTextChanged(this, s, start, count, after, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun afterTextChanged(s: Editable) {
        // With one Editable argument, makeJP takes it directly instead of an array.
        val joinPoint = Factory.makeJP(afterTextChangedPart, this, this, s)
        aroundAfterTextChanged(this, s, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The companion's init block fills the lateinit parts before any instance callback can read
     * them. An earlier read would throw UninitializedPropertyAccessException.
     */
    companion object {

        lateinit var onTextChangedPart: JoinPoint.StaticPart
        lateinit var beforeTextChangedPart: JoinPoint.StaticPart
        lateinit var afterTextChangedPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            // Each signature is a set of strings: modifiers, name, declaring type, colon-joined
            // parameter types and names, exceptions, return type. A trailing number follows it.
            // The reported declaring type is taken from these strings.
            val factory = Factory("RegistrationFragment.java", LastNameTextWatcher::class.java)
            onTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$2", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 814)
            beforeTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$2", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 819)
            afterTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$2", "android.text.Editable", "s", "", "void"), 824)
        }

        // Runs the callback body, then reports the execution to telemetry
        @JvmStatic
        fun aroundBeforeTextChanged(lastNameTextWatcher: LastNameTextWatcher, charSequence: CharSequence, start: Int, count: Int, after: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The body runs before telemetry; if it throws, no execution is recorded.
            beforeTextChangedBody(lastNameTextWatcher, charSequence, start, count, after, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            // Always null; the calling callback discards it.
            return null
        }

        @JvmStatic
        fun beforeTextChangedBody(lastNameTextWatcher: LastNameTextWatcher?, charSequence: CharSequence?, start: Int, count: Int, after: Int, joinPoint: JoinPoint?) {
            // Only a debug line is written; the form does not react before a change.
            McDLog.debug("RegistrationFragment", "Un-used Method")
        }

        @JvmStatic
        fun aroundOnTextChanged(lastNameTextWatcher: LastNameTextWatcher, charSequence: CharSequence, start: Int, before: Int, count: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onTextChangedBody(lastNameTextWatcher, charSequence, start, before, count, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onTextChangedBody(lastNameTextWatcher: LastNameTextWatcher, charSequence: CharSequence?, start: Int, before: Int, count: Int, joinPoint: JoinPoint?) {
            // Revalidates the whole form on every keystroke without reading the last-name text.
            lastNameTextWatcher.fragment.isFormValid()
        }

        @JvmStatic
        fun aroundAfterTextChanged(lastNameTextWatcher: LastNameTextWatcher, editable: Editable, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Body first, then telemetry only when a manager exists, as in the other around
            // methods.
            afterTextChangedBody(lastNameTextWatcher, editable, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun afterTextChangedBody(lastNameTextWatcher: LastNameTextWatcher, editable: Editable, joinPoint: JoinPoint?) {
            // The fragment hands in the configured name length limit: within it the layout shows
            // the field's own rule (its error, or none once the name passes).
            if (editable.length < lastNameTextWatcher.minLength) { //If last name is less than minLength
                // With minLength 2, "" and "B" (0 and 1) call setFieldLayoutError, while "Bo" (2)
                // calls nothing and the layout keeps its previous state. With minLength 0 or less
                // this call is never made.
                lastNameTextWatcher.fragment.setFieldLayoutError(lastNameTextWatcher.fragment.lastName, lastNameTextWatcher.fragment.lastNameLayout)
            }
        }
    }
}
