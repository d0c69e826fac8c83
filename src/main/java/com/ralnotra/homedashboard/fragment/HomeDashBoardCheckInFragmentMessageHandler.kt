/*
 * Receives messages for the check-in fragment on the thread of a given Looper. Every message
 * becomes a join point and goes to the around method, which passes the message to the base Handler
 * implementation and then reports an execution to telemetry when a manager exists. The base call
 * is reached through a private forwarder, because the static body in the companion cannot call
 * super itself. The static join-point part is built once when the companion is initialised.
 */
package com.ralnotra.homedashboard.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * handleMessage is called on the thread that owns the Looper given here, not on the thread that
 * sent the message.
 */
class HomeDashBoardCheckInFragmentMessageHandler(
    private val fragment: HomeDashBoardCheckInFragment,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // The join point carries the Message as its single argument. The Message is non-null,
        // matching Handler's contract.
        val point = Factory.makeJP(handleMessageJoinPoint, this, this, msg)
        aroundHandleMessage(this, msg, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * android.os.Handler's own handleMessage has an empty body, so this forwarder adds no message
     * handling of its own.
     */
    private fun superHandleMessage(msg: Message) {
        super.handleMessage(msg)
    }

    companion object {
        lateinit var handleMessageJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentMessageHandler::class.java
            )
            handleMessageJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "handleMessage", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$12",
                    "android.os.Message", "msg", "", "void"
                ), 435
            )
        }

        @JvmStatic
        fun handleMessageBody(o: HomeDashBoardCheckInFragmentMessageHandler, message: Message, point: JoinPoint) {
            o.superHandleMessage(message)
        }

        // Runs the handler body and reports the execution to telemetry.
        @JvmStatic
        fun aroundHandleMessage(
            o: HomeDashBoardCheckInFragmentMessageHandler,
            message: Message,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry is reported once per message and only after the body has returned. Timings
            // are zero and the result is null.
            handleMessageBody(o, message, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
