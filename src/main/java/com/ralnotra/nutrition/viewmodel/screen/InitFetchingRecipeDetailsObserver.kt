/*
 * Wraps the view model as a one-argument function, so each McDException passed to invoke is handed
 * to handleError.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.androidsdk.core.McDException

internal class InitFetchingRecipeDetailsObserver(
    private val viewModel: NutritionDetailsFragmentViewModel,
) : Function1<McDException, Unit> {

    fun notifyError(it: McDException) {
        viewModel.handleError(it)
    }

    override fun invoke(it: McDException) {
        notifyError(it)
    }
}
