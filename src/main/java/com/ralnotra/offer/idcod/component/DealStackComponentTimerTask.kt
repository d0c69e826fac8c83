/*
 * Runs timer-expiry work for a DealStackComponent when this java.util.TimerTask fires. run builds
 * an AspectJ join point from a static part that the companion prepares once, does the expiry work,
 * and then reports the execution to the telemetry manager. The expiry work sets the component's
 * use case to timer expiry, then calls initDealStackOperation and then fetchNearestOrIDCOD, in
 * that order.
 */
package com.ralnotra.offer.idcod.component

import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import java.util.TimerTask

class DealStackComponentTimerTask(val component: DealStackComponent) : TimerTask() {

    /**
     * The method which will be executed when TimerTask is started
     *
     */
    override fun run() {
        // The join point pairs the shared static part with this task as both this and target, and
        // the cast relies on the factory's result also implementing ProceedingJoinPoint.
        val point = Factory.makeJP(runJoinPoint, this, this)
        runScheduledTimeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * The companion init block assigns this on first access to the companion, so run always
         * finds it set.
         */
        lateinit var runJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // The static part describes a void, parameterless execution of run, and every task
            // instance shares it.
            val joinPointFactory = Factory("DealStackComponent.java", DealStackComponentTimerTask::class.java)
            runJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "run", "com.ralnotra.offer.idcod.component.DealStackComponent\$1", "", "", "", "void"), 383)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun afterScheduledTime(task: DealStackComponentTimerTask, adviceExecutionJoinPoint: JoinPoint) {
            FileLogger.getInstance().log("After Scheduled Time Completion")
            // The use case is set first, then the operation is set up, and then the fetch starts.
            task.component.setUseCase(IDAtCODComponentViewModel.UseCase.TIMER_EXPIRY.enumValue)
            task.component.initDealStackOperation()
            task.component.fetchNearestOrIDCOD()
        }

        // Runs the task body, then reports the execution to telemetry
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runScheduledTimeWithTelemetry(task: DealStackComponentTimerTask, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Telemetry is reported only after the work returns, so an exception in
            // afterScheduledTime skips tracking, and a null manager also skips it.
            afterScheduledTime(task, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGTManager()
            gtManager?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
