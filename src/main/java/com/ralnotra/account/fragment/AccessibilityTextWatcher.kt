/*
 * Keeps accessibility feedback in step with typing in the registration form's email, zip code and
 * confirm-password fields. Each TextWatcher callback packs its arguments into an AspectJ join
 * point, using a static part the companion builds once. It then calls a static around method that
 * runs the body and, when a telemetry manager exists, records the execution. Only the
 * onTextChanged body changes anything. It revalidates the form, works out which field changed by
 * hash code, announces email and zip code edits or checks the confirmation field, and sets whether
 * the two password toggles are important for accessibility.
 */
package com.ralnotra.account.fragment

import android.text.Editable
import android.text.TextWatcher
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds no state beyond the fragment. The onTextChanged body tells fields apart by comparing the
 * edited text's hash code with each field's current text, not by knowing which view the watcher
 * was added to.
 */
internal class AccessibilityTextWatcher(val fragment: RegistrationFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The three ints are boxed with Conversions so they fit the Object array the join point
        // carries. Their order matches the parameter names recorded in beforeTextChangedPart.
        val joinPoint = Factory.makeJP(beforeTextChangedPart, this, this,
                arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)))
        // The same join point goes in twice, once as JoinPoint and once cast to
        // ProceedingJoinPoint. The cast holds because the AspectJ runtime's join point type also
        // implements ProceedingJoinPoint, and telemetry receives the cast one.
        aroundBeforeTextChanged(this, s, start, count, after, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val joinPoint = Factory.makeJP(onTextChangedPart, this, this,
                arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)))
        aroundOnTextChanged(this, s, start, before, count, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun afterTextChanged(s: Editable) {
        // afterTextChanged has a single argument, so the Editable is handed to makeJP directly
        // instead of in an array.
        val joinPoint = Factory.makeJP(afterTextChangedPart, this, this, s)
        aroundAfterTextChanged(this, s, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The static parts are shared by every instance and built when the companion is first
     * initialised. That happens before any callback can read them. Reading a lateinit part before
     * initStaticParts has run would throw UninitializedPropertyAccessException.
     */
    companion object {

        lateinit var beforeTextChangedPart: JoinPoint.StaticPart
        lateinit var afterTextChangedPart: JoinPoint.StaticPart
        lateinit var onTextChangedPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        /**
         * Each static part pairs the kind "method-execution" with a signature built from strings
         * and a trailing number. The strings are modifiers, method name, declaring type,
         * colon-separated parameter types and names, exceptions, and return type. Calling this
         * again replaces all three parts.
         */
        @JvmStatic
        fun initStaticParts() {
            // The factory is tied to the given source-file name string and this class. The join
            // points report the declaring type written in the signature strings below, not
            // AccessibilityTextWatcher.
            val watcher = Factory("RegistrationFragment.java", AccessibilityTextWatcher::class.java)
            beforeTextChangedPart = watcher.makeSJP("method-execution", watcher.makeMethodSig("1", "beforeTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$3", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 864)
            afterTextChangedPart = watcher.makeSJP("method-execution", watcher.makeMethodSig("1", "afterTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$3", "android.text.Editable", "s", "", "void"), 869)
            onTextChangedPart = watcher.makeSJP("method-execution", watcher.makeMethodSig("1", "onTextChanged", "com.ralnotra.account.fragment.RegistrationFragment\$3", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 874)
        }

        // Runs the callback body, then reports the execution to telemetry
        @JvmStatic
        fun aroundBeforeTextChanged(accessibilityTextWatcher: AccessibilityTextWatcher, charSequence: CharSequence, start: Int, count: Int, after: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The body runs before telemetry, so trackExecution is reached only after the body
            // returns. If the body throws, nothing is recorded.
            beforeTextChangedBody(accessibilityTextWatcher, charSequence, start, count, after, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            // With no telemetry manager the recording is simply skipped and the callback still
            // completes.
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            // Always returns null; the overriding callbacks ignore the result.
            return null
        }

        @JvmStatic
        fun beforeTextChangedBody(accessibilityTextWatcher: AccessibilityTextWatcher?, charSequence: CharSequence?, start: Int, count: Int, after: Int, joinPoint: JoinPoint?) {
            // Only writes a debug line; nothing in the form changes before an edit.
            McDLog.debug("RegistrationFragment", "Un-used Method")
        }

        @JvmStatic
        fun aroundAfterTextChanged(accessibilityTextWatcher: AccessibilityTextWatcher, editable: Editable, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            afterTextChangedBody(accessibilityTextWatcher, editable, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun afterTextChangedBody(accessibilityTextWatcher: AccessibilityTextWatcher?, editable: Editable?, joinPoint: JoinPoint?) {
            McDLog.debug("RegistrationFragment", "Un-used Method")
        }

        @JvmStatic
        fun aroundOnTextChanged(accessibilityTextWatcher: AccessibilityTextWatcher, charSequence: CharSequence, start: Int, before: Int, count: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onTextChangedBody(accessibilityTextWatcher, charSequence, start, before, count, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onTextChangedBody(accessibilityTextWatcher: AccessibilityTextWatcher, charSequence: CharSequence, start: Int, before: Int, count: Int, joinPoint: JoinPoint?) {
            // Revalidation runs first on every edit, before the field is identified, so it happens
            // even when none of the branches below matches.
            accessibilityTextWatcher.fragment.isFormValid()

            // Branches are tried in the order email, zip code, confirmation. If two fields' texts
            // give the same hash, the earliest branch wins and the later ones are not checked.
            if (charSequence.hashCode() == accessibilityTextWatcher.fragment.email.text.hashCode()) {
                // The announcement is the field's layout hint, the field text and the editing_text
                // string, joined by single spaces.
                accessibilityTextWatcher.fragment.email.announceForAccessibility(accessibilityTextWatcher.fragment.emailLayout.getHint().toString() + " " + accessibilityTextWatcher.fragment.email.text.toString() + " " + accessibilityTextWatcher.fragment.getString(R.string.editing_text))
            } else if (charSequence.hashCode() == accessibilityTextWatcher.fragment.zipCode.text.hashCode()) {
                // Same announcement shape as the email branch, built from the zip code layout's
                // hint and the zip code text.
                accessibilityTextWatcher.fragment.zipCode.announceForAccessibility(accessibilityTextWatcher.fragment.zipCodeLayout.getHint().toString() + " " + accessibilityTextWatcher.fragment.zipCode.text.toString() + " " + accessibilityTextWatcher.fragment.getString(R.string.editing_text))
            } else if (charSequence.hashCode() == accessibilityTextWatcher.fragment.passwordConfirm.text.hashCode() && accessibilityTextWatcher.fragment.password.text != null && accessibilityTextWatcher.fragment.passwordConfirm.text!!.length >= accessibilityTextWatcher.fragment.password.text!!.length) {
                // The confirm field's own layout takes the error, then invokeCheckField runs on it.
                accessibilityTextWatcher.fragment.setFieldLayoutError(accessibilityTextWatcher.fragment.passwordConfirm, accessibilityTextWatcher.fragment.passwordConfirmLayout)
                // Reached only once the confirmation is at least as long as the password. With
                // password "abc1" (4) and confirmation "abc" (3) nothing runs, and typing a fourth
                // character (4 >= 4) triggers it. A null password text skips it.
                accessibilityTextWatcher.fragment.invokeCheckField(accessibilityTextWatcher.fragment.passwordConfirm)
            }
            // The toggle updates run whichever branch matched, including none, but only while
            // accessibility is enabled. Otherwise the toggles keep their last importance setting.
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                // Each toggle follows its own field: empty text marks the toggle not important for
                // accessibility, any text marks it important, so the two toggles can differ.
                if (AppCoreUtils.isEmpty(accessibilityTextWatcher.fragment.password.text.toString())) {
                    // Unfocusable
                    AccessibilityUtil.setImportantForAccessibilityNo(accessibilityTextWatcher.fragment.passwordToggle)
                } else {
                    // Focusable
                    AccessibilityUtil.setImportantForAccessibilityYes(accessibilityTextWatcher.fragment.passwordToggle)
                }
                // Checked independently of the password field above, so both toggles are refreshed
                // on every edit to any watched field.
                if (AppCoreUtils.isEmpty(accessibilityTextWatcher.fragment.passwordConfirm.text.toString())) {
                    // Unfocusable
                    AccessibilityUtil.setImportantForAccessibilityNo(accessibilityTextWatcher.fragment.passwordConfirmToggle)
                } else {
                    // Focusable
                    AccessibilityUtil.setImportantForAccessibilityYes(accessibilityTextWatcher.fragment.passwordConfirmToggle)
                }
            }
        }
    }

}
