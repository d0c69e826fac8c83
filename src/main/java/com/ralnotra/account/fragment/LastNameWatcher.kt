/*
 * Does the same job as the first-name watcher, but for the last-name field, and targets that
 * field's edit text and layout. Each TextWatcher override builds a join point from a companion
 * descriptor and passes it to an around method. The around method runs the body and then tracks
 * the point through the GTManager, if one is available. onTextChanged resets the fragment's Next
 * flag from its required-field check, and afterTextChanged clears the last-name error when the
 * text is below minLength. Nothing is returned to Android; the around results are dropped.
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
 * Holds the owning fragment, which is updated directly, and the length threshold used only after
 * each text change.
 */
internal class LastNameWatcher(private val fragment: RegistrationNewFragment, private val minLength: Int) : TextWatcher {

   companion object {
        /**
         * These are lateinit but assigned in the companion init, which runs before any instance
         * exists, so the callbacks can read them directly.
         */
        private lateinit var onTextChangedPart: JoinPoint.StaticPart
        private lateinit var beforeTextChangedPart: JoinPoint.StaticPart
        private lateinit var afterTextChangedPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join point descriptors for the logged callbacks.
        private fun initJoinPoints() {
            // The type string names a RegistrationNewFragment member rather than LastNameWatcher,
            // so tracked events appear under that fragment's name.
            val factory = Factory("RegistrationNewFragment.java", LastNameWatcher::class.java)
            onTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$2", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 850)
            beforeTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$2", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 855)
            afterTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$2", "android.text.Editable", "s", "", "void"), 860)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The primitive positions are boxed into the argument array that the join point exposes;
        // this watcher instance is given as both the this and target objects.
        val point = Factory.makeJP(beforeTextChangedPart, this, this, arrayOf(s, Conversions.intObject(start), Conversions.intObject(count),
                        Conversions.intObject(after)))
        aroundBeforeTextChanged(this, s, start,
                count, after, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    /**
     * Each call allocates a new join point, so this cost is paid on every keystroke in the field.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val point = Factory.makeJP(onTextChangedPart, this, this,
                        arrayOf(s, Conversions.intObject(start), Conversions.intObject(before),
                                Conversions.intObject(count)))
        aroundOnTextChanged(this, s, start, before, count,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun afterTextChanged(s: Editable) {
        val point = Factory.makeJP(afterTextChangedPart, this, this, s)
        aroundAfterTextChanged(this, s, point,
                 AspectLogging.aspectOf(),
                 point as ProceedingJoinPoint)
    }

    @Suppress("UNUSED_PARAMETER")
    fun logUnusedBeforeTextChanged(objectToExport: LastNameWatcher,
                                   s: CharSequence,
                                   start: Int,
                                   count: Int,
                                   after: Int,
                                   jp: JoinPoint) {
        // Its only effect is one info log entry; none of the arguments is read.
        McDLog.info("RegistrationNewFragment", "Un-used Method")
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundBeforeTextChanged(objectToExport: LastNameWatcher, s: CharSequence, start: Int, count: Int, after: Int, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        logUnusedBeforeTextChanged(objectToExport, s, start,
                count, after, joinPoint)
        // Tracking follows the body, so it is skipped if the body throws, and it is also skipped
        // when getGtManager returns null.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

    @Suppress("UNUSED_PARAMETER")  private fun toggleNextEnabled(objectToExport: LastNameWatcher, s: CharSequence, start: Int, before: Int, count: Int, jp: JoinPoint) {
        // The flag is recomputed from scratch on each change, so typing in this field can turn
        // Next on or off depending on the other fields the fragment checks.
        objectToExport.fragment.isNextEnabled = objectToExport.fragment.areRequiredFieldsValid()
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundOnTextChanged(objectToExport: LastNameWatcher, s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int, jp: JoinPoint,
                                    aspectInstance: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
        toggleNextEnabled(objectToExport, s, start,
                before,
                count, joinPoint)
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
    @Suppress("UNUSED_PARAMETER")   private fun checkMinLength(objectToExport: LastNameWatcher, s: Editable, jp: JoinPoint) {
        // For example, with minLength 2, "a" clears the last-name error, while "ab" or longer
        // leaves it unchanged.
        if (s.length < minLength) {
            fragment.resetErrorLayout(RegistrationNewFragment.getLastNameEdit(fragment), RegistrationNewFragment.getLastLayout(fragment))
        }
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundAfterTextChanged(objectToExport: LastNameWatcher, s: Editable, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        checkMinLength(
               objectToExport, s, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

}
