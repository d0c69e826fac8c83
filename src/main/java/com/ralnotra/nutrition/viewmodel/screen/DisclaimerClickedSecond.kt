/*
 * Posts DisclaimerClicked to the view model's uiEvents and reports each call to telemetry, the
 * same way DisclaimerClickedFirst does. The two classes differ only in the method signature
 * recorded in staticPart.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class DisclaimerClickedSecond(
    private val model: NutritionDetailsFragmentViewModel
) : () -> Unit {

    override fun invoke() {
        // The cast below relies on makeJP returning an object that also implements
        // ProceedingJoinPoint; otherwise it throws ClassCastException.
        val joinPoint = Factory.makeJP(staticPart, this, this)
        aroundInvoke(AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invokeBody() {
        model.uiEvents.value = NutritionDetailsFragmentViewModel.NutritionDetailsViewModelEvent.DisclaimerClicked
    }

    // Runs the body, then reports the execution to telemetry.
    private fun aroundInvoke(logging: AspectLogging, joinPoint: ProceedingJoinPoint) {
        invokeBody()
        // Tracking happens only after invokeBody returns normally and only when a manager is
        // available.
        McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        @JvmStatic lateinit var staticPart: JoinPoint.StaticPart

        /**
         * This block runs at class initialization and sets staticPart. Because staticPart is
         * lateinit, a read before this assignment would throw.
         */
        init { initStaticPart() }

        private fun initStaticPart() {
            val f = Factory("NutritionDetailsFragmentViewModel.kt", DisclaimerClickedSecond::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$initData\$4", "", "", "", "void"), 300)
        }
    }
}
