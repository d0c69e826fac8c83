/*
 * Forwards a NutritionItem for recipe details, which may be null, to the view model and reports
 * the call to telemetry. Unlike FetchedRecipeObserver, which calls onNutritionItemLoaded on the
 * model, it calls updateItem through the NutritionDetailsFragmentViewModel class name. It passes
 * the model explicitly, along with the refresh flag fixed at construction. The item also becomes
 * the join point's argument.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class RecipeDetailsObserver(
    private val model: NutritionDetailsFragmentViewModel,
    private val refresh: Boolean
) : (NutritionItem?) -> Unit {

    override fun invoke(item: NutritionItem?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, item)
        aroundInvoke(item, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invokeBody(item: NutritionItem?) {
        // The model, the item (even when null) and refresh are passed through unchanged, in that
        // order.
        NutritionDetailsFragmentViewModel.updateItem(model, item, refresh)
    }

    // Runs the body, then reports the execution to telemetry.
    private fun aroundInvoke(item: NutritionItem?, logging: AspectLogging, joinPoint: ProceedingJoinPoint) {
        invokeBody(item)
        McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        @JvmStatic lateinit var staticPart: JoinPoint.StaticPart

        init { initStaticPart() }

        /**
         * Runs from the companion's init block at class initialization. The signature names
         * NutritionItem as the single parameter, which matches the one argument invoke passes to
         * makeJP.
         */
        private fun initStaticPart() {
            val f = Factory("NutritionDetailsFragmentViewModel.kt", RecipeDetailsObserver::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$getRecipeDetailsForExternalId\$observer\$1", "com.ralnotra.androidsdk.nutrition.network.model.NutritionItem", "it", "", "void"), 322)
        }
    }
}
