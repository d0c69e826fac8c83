/*
 * Watches the zip code field, and on text changes makes an accessibility announcement of the
 * field's hint, its current text and an editing label. Each TextWatcher override builds a join
 * point from a companion descriptor and passes it to an around method. The around method runs the
 * body and then tracks the point with the GTManager, if present. The before and after callbacks
 * only write an info log. Unlike the name watchers, this one takes no length threshold and does
 * not consult the fragment's required-field check.
 */
package com.ralnotra.account.fragment

import android.text.Editable
import android.text.TextWatcher

import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Every zip code view is reached through static getters on RegistrationNewFragment that take this
 * fragment.
 */
internal class ZipCodeWatcher(private val fragment: RegistrationNewFragment) : TextWatcher {

    companion object {
        /**
         * The companion init assigns these when the class is initialised, ahead of any callback
         * that reads them.
         */
        private lateinit var beforeTextChangedPart: JoinPoint.StaticPart
        private lateinit var afterTextChangedPart: JoinPoint.StaticPart
        private lateinit var onTextChangedPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join point descriptors for the logged callbacks.
        private fun initJoinPoints() {
            // The descriptors use the RegistrationNewFragment source name and type string, so
            // telemetry groups these events under that fragment.
            val factory = Factory("RegistrationNewFragment.java", ZipCodeWatcher::class.java)
            beforeTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$3", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 902)
            afterTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$3", "android.text.Editable", "s", "", "void"), 907)
            onTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.ralnotra.account.fragment.RegistrationNewFragment\$3", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 912)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The three ints are boxed into the join point's argument array, and the point is passed
        // both as the plain and as the proceeding join point.
        val point = Factory.makeJP(beforeTextChangedPart, this, this, arrayOf(s, Conversions.intObject(start), Conversions.intObject(count),
                        Conversions.intObject(after)))
        aroundBeforeTextChanged(this, s, start,
              count, after, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val point = Factory.makeJP(onTextChangedPart, this, this, arrayOf(s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)))
        aroundOnTextChanged(this, s, start, before,
                count, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun afterTextChanged(s: Editable) {
        val point = Factory.makeJP(afterTextChangedPart, this, this, s)
        aroundAfterTextChanged(this,  s, point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    @Suppress("UNUSED_PARAMETER")
    fun logUnusedBeforeTextChanged(objectToExport: ZipCodeWatcher,
                                   s: CharSequence,
                                   start: Int,
                                   count: Int,
                                   after: Int,
                                   jp: JoinPoint) {
        McDLog.info("RegistrationNewFragment", "Un-used Method")
    }

   @Suppress("UNUSED_PARAMETER")  private fun logUnusedAfterTextChanged(objectToExport: ZipCodeWatcher, s: Editable, jp: JoinPoint) {
        // Like the before-change body, it writes only one info line and leaves the field and
        // fragment untouched.
        McDLog.info("RegistrationNewFragment", "Un-used Method")
    }

    @Suppress("UNUSED_PARAMETER")   private fun announceTextChange(objectToExport: ZipCodeWatcher, s: CharSequence, start: Int, before: Int, count: Int, jp: JoinPoint) {
        objectToExport.fragment.isNextEnabled = objectToExport.fragment.isNextEnabled
        // The announcement happens only when the hash code of s equals that of the zip field's
        // current text. Each !! throws NullPointerException if a getter returns null.
        if (s.hashCode() == RegistrationNewFragment.getZipCodeEdit(fragment)!!.text.hashCode()) {
            // The parts are joined with single spaces. With hint "Zip" and text "123", the message
            // is "Zip 123 " followed by the editing_text string.
            RegistrationNewFragment.getZipCodeEdit(fragment)!!.announceForAccessibility(RegistrationNewFragment.getZipCodeInputLayout(fragment)!!.hint.toString() + " " +
                    (RegistrationNewFragment.getZipCodeEdit(fragment)!!.text).toString() + " " + fragment.getString(R.string.editing_text))
        }
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundOnTextChanged(objectToExport: ZipCodeWatcher, s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int, jp: JoinPoint,
                                    aspectInstance: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
        announceTextChange(objectToExport, s, start, before,
                count, joinPoint)
        // Tracking runs only after the announcement finishes, and it is skipped if getGtManager
        // returns null.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }


    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundBeforeTextChanged(objectToExport: ZipCodeWatcher, s: CharSequence, start: Int, count: Int, after: Int, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        logUnusedBeforeTextChanged(objectToExport, s, start,
               count, after, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundAfterTextChanged(objectToExport: ZipCodeWatcher, s: Editable, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // The after-change path runs the logging body and then the tracking call, in that order.
        logUnusedAfterTextChanged(objectToExport, s, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

}
