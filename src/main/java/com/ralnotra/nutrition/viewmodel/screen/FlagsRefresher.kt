/*
 * Sets nutrientName on and the other two flags off, then reloads the current item if there is one,
 * and reports each call to telemetry. FlagsRefresher, LoadingFlagsClearer and LoadingFlagsUpdater
 * each turn exactly one of nutrientName, isTabVisible and isFirstOptionSelected on and the other
 * two off.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FlagsRefresher(
    private val model: NutritionDetailsFragmentViewModel
) : () -> Unit {

    override fun invoke() {
        val joinPoint = Factory.makeJP(staticPart, this, this)
        aroundInvoke(AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invokeBody() {
        // The flags are set before the reload check, so they change even when currentItem2 is null
        // and no reload happens.
        model.nutrientName.value = true
        model.isTabVisible.value = false
        model.isFirstOptionSelected.value = false
        // The reload uses the current item's id and passes false as the second argument.
        model.currentItem2?.let { model.loadItemById(it.id, false) }
    }

    // Runs the body, then reports the execution to telemetry.
    private fun aroundInvoke(logging: AspectLogging, joinPoint: ProceedingJoinPoint) {
        invokeBody()
        McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        @JvmStatic lateinit var staticPart: JoinPoint.StaticPart

        init { initStaticPart() }

        private fun initStaticPart() {
            val f = Factory("NutritionDetailsFragmentViewModel.kt", FlagsRefresher::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$initData\$1\$3", "", "", "", "void"), 246)
        }
    }
}
