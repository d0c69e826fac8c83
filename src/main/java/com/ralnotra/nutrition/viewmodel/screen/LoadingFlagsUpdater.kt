/*
 * Sets isFirstOptionSelected on and the other two flags off, then reports the call to telemetry.
 * invoke builds the join point from staticPart, and aroundInvoke runs invokeBody and then calls
 * trackExecution.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LoadingFlagsUpdater(
    private val model: NutritionDetailsFragmentViewModel
) : () -> Unit {

    override fun invoke() {
        val joinPoint = Factory.makeJP(staticPart, this, this)
        aroundInvoke(AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invokeBody() {
        // All three flags are written on every call, so the result does not depend on earlier
        // values. For example, nutrientName true, isTabVisible true and isFirstOptionSelected
        // false become false, false and true.
        model.isFirstOptionSelected.value = true
        model.nutrientName.value = false
        model.isTabVisible.value = false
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
            val f = Factory("NutritionDetailsFragmentViewModel.kt", LoadingFlagsUpdater::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$initData\$1\$1", "", "", "", "void"), 241)
        }
    }
}
