/*
 * Acts as a string callback that sets the view model's UI event to a request to open a web
 * fragment for the given URL.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.nutrition.viewmodel.base.BaseViewModel

internal class SetDescriptionListener(
    private val viewModel: NutritionDetailsFragmentViewModel,
) : Function1<String, Unit> {

    fun openLink(url: String) {
        viewModel.uiEvents.value = BaseViewModel.BaseUiEvent.LaunchWebFragment(url)
    }

    override fun invoke(it: String) {
        openLink(it)
    }
}
