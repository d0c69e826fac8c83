/*
 * Turns a disclaimer click into a DisclaimerClicked event on the view model's uiEvents and reports
 * each call to telemetry. invoke builds a join point from the shared staticPart, and aroundInvoke
 * runs invokeBody before passing that join point to the telemetry manager.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class DisclaimerClickedFirst(
    private val model: NutritionDetailsFragmentViewModel
) : () -> Unit {

    override fun invoke() {
        // staticPart is assigned in the companion's init block during class initialization, so it
        // is ready before any instance can call invoke.
        val joinPoint = Factory.makeJP(staticPart, this, this)
        aroundInvoke(AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invokeBody() {
        model.uiEvents.value = NutritionDetailsFragmentViewModel.NutritionDetailsViewModelEvent.DisclaimerClicked
    }

    // Runs the body, then reports the execution to telemetry.
    private fun aroundInvoke(logging: AspectLogging, joinPoint: ProceedingJoinPoint) {
        invokeBody()
        // This is skipped when getGtManager() returns null, and also when the body throws, because
        // this line is then never reached; both timing arguments are always 0L.
        McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        @JvmStatic lateinit var staticPart: JoinPoint.StaticPart

        init { initStaticPart() }

        private fun initStaticPart() {
            val f = Factory("NutritionDetailsFragmentViewModel.kt", DisclaimerClickedFirst::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$initData\$3", "", "", "", "void"), 282)
        }
    }
}
