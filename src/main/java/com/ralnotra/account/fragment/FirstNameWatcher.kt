/*
 * Wraps the first-name field's TextWatcher callbacks so each one runs a small body and then
 * reports to telemetry. Each override builds an AspectJ join point from a static descriptor in the
 * companion and passes it to a private around method. That method runs the body method and then
 * gives the join point to the GTManager, if one exists. Text changes recompute the fragment's Next
 * flag. After a change, text shorter than minLength clears the first-name error layout.
 */
package com.ralnotra.account.fragment

import android.text.Editable
import android.text.TextWatcher

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * fragment is read and written by toggleNextEnabled and checkMinLength; minLength is compared only
 * with the Editable length in checkMinLength.
 */
internal class FirstNameWatcher(private val fragment: RegistrationNewFragment, private val minLength: Int) : TextWatcher {

    companion object {

        /**
         * These are assigned by the companion init when the class is initialised, so they are set
         * before any instance callback reads them without a check.
         */
        private lateinit var onTextChangedPart: JoinPoint.StaticPart
        private lateinit var beforeTextChangedPart: JoinPoint.StaticPart
        private lateinit var afterTextChangedPart: JoinPoint.StaticPart

       init {
            initJoinPoints()
        }

        // Static join point descriptors for the logged callbacks.
        private fun initJoinPoints() {
            // The descriptors carry the RegistrationNewFragment source name and the declaring type
            // string given here rather than this class's name, so telemetry records them under
            // those names.
            val factory = Factory("RegistrationNewFragment.java", FirstNameWatcher::class.java)
            onTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$1", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 832)
            beforeTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$1", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 837)
            afterTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$1", "android.text.Editable", "s", "", "void"), 842)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The ints are boxed with Conversions.intObject because the join point keeps its arguments
        // in an Object array. The same point object goes in both as jp and as the
        // ProceedingJoinPoint, and the cast throws ClassCastException if the runtime's join point
        // does not implement that interface.
        val point = Factory.makeJP(beforeTextChangedPart, this, this, arrayOf(s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)))
        aroundBeforeTextChanged(this, s, start, count, after, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
        )
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val point = Factory.makeJP(onTextChangedPart, this, this, arrayOf(s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)))
        aroundOnTextChanged(this, s, start, before, count, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
         )
    }

    override fun afterTextChanged(s: Editable) {
        val point = Factory.makeJP(afterTextChangedPart, this, this, s)
        aroundAfterTextChanged(this, s, point, AspectLogging.aspectOf(),
              point as ProceedingJoinPoint)

    }

    @Suppress("UNUSED_PARAMETER")
    fun logUnusedBeforeTextChanged(objectToExport: FirstNameWatcher,
                                   s: CharSequence,
                                   start: Int,
                                   count: Int,
                                   after: Int,
                                   jp: JoinPoint) {
        // Writes one info line under the RegistrationNewFragment tag; the text and positions are
        // not read.
        McDLog.info("RegistrationNewFragment", "Un-used Method")
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundBeforeTextChanged(objectToExport: FirstNameWatcher, s: CharSequence, start: Int, count: Int, after: Int, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        logUnusedBeforeTextChanged(objectToExport, s, start, count, after, joinPoint)
        // With no GTManager the tracking step is skipped and the callback still returns normally.
        // Because the body runs first, an exception thrown there also skips tracking.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

    @Suppress("UNUSED_PARAMETER")  private fun toggleNextEnabled(objectToExport: FirstNameWatcher, s: CharSequence, start: Int, before: Int, count: Int, jp: JoinPoint) {
        // Runs on every keystroke and takes its value from the fragment's areRequiredFieldsValid,
        // so the flag follows that check at this moment rather than this field alone.
        objectToExport.fragment.isNextEnabled = objectToExport.fragment.areRequiredFieldsValid()
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundOnTextChanged(objectToExport: FirstNameWatcher, s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int, jp: JoinPoint,
                                    aspectInstance: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
        toggleNextEnabled(objectToExport, s, start,
                before, count, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * While the text is shorter than the limit (minLength holds the field's maximum length), the
     * field's length error is cleared.
     */
    @Suppress("UNUSED_PARAMETER")   private fun checkMinLength(objectToExport: FirstNameWatcher, s: Editable, jp: JoinPoint) {
        // With minLength 3, "ab" (length 2) clears the error and "abc" (length 3) leaves any shown
        // error in place. An empty field clears it whenever minLength is above 0.
        if (s.length < minLength) {
            fragment.resetErrorLayout(RegistrationNewFragment.getFirstNameEdit(fragment), RegistrationNewFragment.getFirstLayout(fragment))
        }
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundAfterTextChanged(objectToExport: FirstNameWatcher, s: Editable, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        checkMinLength(
                objectToExport, s, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

}
