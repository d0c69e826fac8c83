/*
 * Routes every first-name TextWatcher callback through a static around method. The around method
 * runs the body and then, if a telemetry manager is present, records the execution against a join
 * point. The join points come from three static parts the companion builds once on first use, and
 * each callback picks its own. Form-wide validation happens while typing and the field's own error
 * check happens after the edit ends, so the two run at different moments of one change.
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
 * Watches the first-name field. Every edit revalidates the form, and when an edit finishes a value
 * within minLength (the configured length limit) has its field error set from the name's rule. Each callback builds an AspectJ join point and runs
 * through the matching around method, so every call is also reported to telemetry.
 */
internal class FirstNameTextWatcher(val fragment: RegistrationFragment, val minLength: Int) : TextWatcher {

    /**
     * Called on every edit. Its body only triggers form revalidation, so the first-name error
     * itself comes from afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Conversions boxes the three ints so the argument array matches the parameter names in
        // onTextChangedPart.
        val joinPoint = Factory.makeJP(onTextChangedPart, this, this,
                arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)))
        // The join point is passed both plainly and cast to ProceedingJoinPoint; telemetry is
        // given the cast one.
        aroundOnTextChanged(this, s, start, before, count, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val joinPoint = Factory.makeJP(beforeTextChangedPart, this, this,
                arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)))
        aroundBeforeTextChanged(this, s, start, count, after, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun afterTextChanged(s: Editable) {
        // The single Editable argument goes to makeJP directly rather than inside an array.
        val joinPoint = Factory.makeJP(afterTextChangedPart, this, this, s)
        aroundAfterTextChanged(this, s, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The lateinit parts are assigned in the companion's init block, which runs before any
     * instance callback can use them. Touching one earlier would throw
     * UninitializedPropertyAccessException.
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
            // Signatures are given as strings: modifiers, name, declaring type, colon-separated
            // parameter types and names, exceptions, return type. A trailing number follows each
            // one. The declaring type reported is the one in these strings.
            val factory = Factory("RegistrationFragment.java", FirstNameTextWatcher::class.java)
            onTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$1", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 796)
            beforeTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$1", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 801)
            afterTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$1", "android.text.Editable", "s", "", "void"), 806)
        }

        // Runs the callback body, then reports the execution to telemetry
        @JvmStatic
        fun aroundBeforeTextChanged(firstNameTextWatcher: FirstNameTextWatcher, charSequence: CharSequence, start: Int, count: Int, after: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Telemetry follows the body, so an exception from the body means the execution is
            // never recorded.
            beforeTextChangedBody(firstNameTextWatcher, charSequence, start, count, after, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            // Always null; the callback that calls this ignores it.
            return null
        }

        @JvmStatic
        fun beforeTextChangedBody(firstNameTextWatcher: FirstNameTextWatcher?, charSequence: CharSequence?, start: Int, count: Int, after: Int, joinPoint: JoinPoint?) {
            // Only writes a debug line, so nothing in the form reacts to the text before a change.
            McDLog.debug("RegistrationFragment", "Un-used Method")
        }

        @JvmStatic
        fun aroundOnTextChanged(firstNameTextWatcher: FirstNameTextWatcher, charSequence: CharSequence, start: Int, before: Int, count: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onTextChangedBody(firstNameTextWatcher, charSequence, start, before, count, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onTextChangedBody(firstNameTextWatcher: FirstNameTextWatcher, charSequence: CharSequence?, start: Int, before: Int, count: Int, joinPoint: JoinPoint?) {
            // A whole-form check on every keystroke; nothing here reads the first-name text
            // itself.
            firstNameTextWatcher.fragment.isFormValid()
        }

        @JvmStatic
        fun aroundAfterTextChanged(firstNameTextWatcher: FirstNameTextWatcher, editable: Editable, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Same order as the other around methods: body first, then telemetry only if a manager
            // exists.
            afterTextChangedBody(firstNameTextWatcher, editable, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun afterTextChangedBody(firstNameTextWatcher: FirstNameTextWatcher, editable: Editable, joinPoint: JoinPoint?) {
            // The fragment hands in the configured name length limit: within it the layout shows
            // the field's own rule (its error, or none once the name passes).
            if (editable.length < firstNameTextWatcher.minLength) { //If first name is less than minLength
                // With minLength 2, "" and "A" (lengths 0 and 1) call setFieldLayoutError, while
                // "Al" (2) calls nothing, so the layout keeps whatever it last showed. A minLength
                // of 0 or less never reaches this call.
                firstNameTextWatcher.fragment.setFieldLayoutError(firstNameTextWatcher.fragment.firstName, firstNameTextWatcher.fragment.firstNameLayout)
            }
        }
    }
}
