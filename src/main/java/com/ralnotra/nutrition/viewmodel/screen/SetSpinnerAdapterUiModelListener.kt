/*
 * Acts as an integer callback that writes each received position, as given, into the view model's
 * mutableSelection value.
 */
package com.ralnotra.nutrition.viewmodel.screen

internal class SetSpinnerAdapterUiModelListener(
    private val viewModel: NutritionDetailsFragmentViewModel,
) : Function1<Int, Unit> {

    fun updateSelectedPosition(position: Int) {
        viewModel.mutableSelection.value = position
    }

    override fun invoke(position: Int) {
        updateSelectedPosition(position)
    }
}
