/*
 * Turns a title-and-type callback into subtitle changes on the view model.
 */
package com.ralnotra.nutrition.viewmodel.screen

internal class InitPopupWindowListener(
    private val viewModel: NutritionDetailsFragmentViewModel,
) : Function2<String, Int, Unit> {

    // Type 32768 shows the given title, type 65536 clears it
    fun updateTitle(title: String, type: Int) {
        // Any other type value matches neither branch and leaves the subtitle as it was.
        when (type) {
            32768 -> viewModel.setSubtitle(title)

            65536 -> viewModel.setSubtitle("")
        }
    }

    override fun invoke(title: String, type: Int) {
        updateTitle(title, type)
    }
}
