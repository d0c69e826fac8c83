/*
 * Refreshes the QR code of the held IDAtCODQRCodeViewModel each time the TimerTask fires. run
 * builds an AspectJ join point from the static part prepared once in the companion initializer and
 * hands it to runAroundBody, which calls runBody and then reports the execution to the telemetry
 * manager when one is available.
 */
package com.ralnotra.offer.viewmodel

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import java.util.TimerTask
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class RefreshCodeTimerTask(val viewModel: IDAtCODQRCodeViewModel) : TimerTask() {

  override fun run() {
    val point = Factory.makeJP(runStaticPart, this, this)
    runAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  companion object {
    /**
     * Assigned by initStaticParts from the companion init block, which runs at class
     * initialization, so it is set before any run call can read it.
     */
    lateinit var runStaticPart: JoinPoint.StaticPart

    init {
      initStaticParts()
    }

    @JvmStatic
    fun initStaticParts() {
      val factory = Factory("IDAtCODQRCodeViewModel.java", RefreshCodeTimerTask::class.java)
      runStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "run", "com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel\$1", "", "", "", "void"),
        1267)
    }

    @JvmStatic
    fun runBody(task: RefreshCodeTimerTask, point: JoinPoint) {
      task.viewModel.refreshQrCode()
    }

    // Runs the task body and reports the execution to telemetry
    @JvmStatic
    fun runAroundBody(task: RefreshCodeTimerTask, point: JoinPoint, logging: AspectLogging,
                      joinPoint: ProceedingJoinPoint): Any? {
      runBody(task, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getGTManager()
      manager?.logMethodExecution(joinPoint, 0L, 0L, null)
      // Always null because run returns nothing; since the body runs first, an exception from
      // refreshQrCode propagates and the telemetry call is skipped.
      return null
    }
  }
}
