/*
 * Sets isTabVisible on and nutrientName and isFirstOptionSelected off on the shared view model,
 * then reports the call to telemetry. Unlike FlagsRefresher, it starts no reload, so only the
 * three flags change.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LoadingFlagsClearer(
    private val model: NutritionDetailsFragmentViewModel
) : () -> Unit {

    override fun invoke() {
        val joinPoint = Factory.makeJP(staticPart, this, this)
        aroundInvoke(AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invokeBody() {
        // Only this flag becomes true. The result follows the same one-flag-on pattern that
        // FlagsRefresher and LoadingFlagsUpdater produce, each with a different flag on.
        model.isTabVisible.value = true
        model.nutrientName.value = false
        model.isFirstOptionSelected.value = false
    }

    // Runs the body, then reports the execution to telemetry.
    private fun aroundInvoke(logging: AspectLogging, joinPoint: ProceedingJoinPoint) {
        invokeBody()
        // Reported with 0L for both timing values and null as the last argument, like every setter
        // here.
        McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        @JvmStatic lateinit var staticPart: JoinPoint.StaticPart

        init { initStaticPart() }

        private fun initStaticPart() {
            val f = Factory("NutritionDetailsFragmentViewModel.kt", LoadingFlagsClearer::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$initData\$1\$2", "", "", "", "void"), 252)
        }
    }
}
