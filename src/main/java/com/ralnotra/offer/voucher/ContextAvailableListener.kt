/*
 * Triggers injection of a Hilt_VoucherActivity once the activity reports that a context is
 * available. onContextAvailable builds a join point from the static part made in the companion
 * init block and passes it to onContextAvailableAroundBody, which calls the body and then logs the
 * execution to telemetry when a GTManager exists. The context is carried into the join point, but
 * the body uses only the held activity.
 */
package com.ralnotra.offer.voucher

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ContextAvailableListener(val activity: Hilt_VoucherActivity) :
        OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        val point = Factory.makeJP(onContextAvailableStaticPart, this, this, context)
        onContextAvailableAroundBody(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onContextAvailableStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("Hilt_VoucherActivity.java", ContextAvailableListener::class.java)
            onContextAvailableStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onContextAvailable", "com.ralnotra.offer.voucher.Hilt_VoucherActivity\$1",
                    "android.content.Context", "context", "", "void"), 35)
        }

        @JvmStatic
        fun onContextAvailableBody(listener: ContextAvailableListener, context: Context, point: JoinPoint) {
            // injectBody guards on the activity's injected flag, so repeated context callbacks
            // inject at most once.
            listener.activity.injectActivity()
        }

        // Injects the activity and reports the execution to telemetry
        @JvmStatic
        fun onContextAvailableAroundBody(listener: ContextAvailableListener, context: Context, point: JoinPoint,
                                         logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onContextAvailableBody(listener, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            // Always null, matching the callback's void return.
            return null
        }
    }
}
