/*
 * Handles each new store address string from an observed LiveData by writing it into the fragment
 * and passing it to HomeDashBoardCheckInFragment.invokeSetAddress. It then logs the change in
 * telemetry. onChanged wraps the value in an AspectJ join point built from the shared static part
 * and calls onChangedAdvice. onChangedAdvice runs onChangedBody and then logs to the GTManager
 * when one exists. The fragment's orderNumber field is the only state this observer writes
 * directly.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CheckInStoreAddressObserver(@JvmField val fragment: HomeDashBoardCheckInFragment) :
    Observer<String?> {
    companion object {
        @JvmField
        var onChangedStaticPart: JoinPoint.StaticPart? = null

        init {
            // Runs at class initialization, ahead of any constructor call, so onChangedStaticPart
            // is set before the first notification.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", CheckInStoreAddressObserver::class.java)
            onChangedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onChanged",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$2",
                    "java.lang.String",
                    "storeAddress",
                    "",
                    "void"
                ),
                159
            )
        }

        @JvmStatic
        fun onChangedBody(
            `this`: CheckInStoreAddressObserver,
            storeAddress: String?,
            jPoint: JoinPoint
        ) {
            // The address value is stored in the fragment's orderNumber field before
            // invokeSetAddress runs. A null address is stored and passed on as null.
            `this`.fragment.orderNumber = storeAddress
            HomeDashBoardCheckInFragment.invokeSetAddress(`this`.fragment, storeAddress)
        }

        // Runs the observer body, then reports the join point to telemetry.
        @JvmStatic
        fun onChangedAdvice(
            `this`: CheckInStoreAddressObserver,
            storeAddress: String?,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(`this`, storeAddress, proceedingJoinPoint)
            // The body has already finished by this point. Without a GTManager the update stands
            // and nothing is logged, and an exception in the body skips this step.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logDataChange(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onChanged(s: String?) {
        val jPoint = Factory.makeJP(onChangedStaticPart, this, this, s)
        // The object from Factory.makeJP also implements ProceedingJoinPoint, so this cast
        // succeeds and one instance serves as both join point parameters.
        onChangedAdvice(this, s, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}
