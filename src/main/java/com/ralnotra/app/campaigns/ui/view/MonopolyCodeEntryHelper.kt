package com.ralnotra.app.campaigns.ui.view

import android.text.InputFilter
import android.text.InputType
import com.ralnotra.app.campaigns.data.CampaignCodeInputField
import com.ralnotra.app.campaigns.data.CodeInputPageItem
import com.ralnotra.app.util.ViewsHelper

object MonopolyCodeEntryHelper {

    @JvmStatic
    fun setValidationsForVoucherCode(view: CodeEntryFieldView, maxCodeLength: Int, codeInput: CampaignCodeInputField) {
        for (i in 0 until view.childCount) {
            val editText = view.getEditText(i)!!
            //caps flag depending on the case sensitive settings, input class depending on the allowed characters
            editText.inputType = ViewsHelper.generateCapsFlagForEditText(codeInput.isCaseSensitive, codeInput.caseSensitivity) or if (CodeInputPageItem.Allowed.DIGITS == codeInput.getAllowedCharacters())
                InputType.TYPE_CLASS_NUMBER
            else
                InputType.TYPE_CLASS_TEXT

            //Add filter for non-alphanumeric codes and non ignore formatting
            val filters = mutableListOf<InputFilter>()
            if (!codeInput.isCaseSensitive && !codeInput.ignoreFormatting) {
                filters.add(InputFilter { source, start, end, dest, dstart, dend ->
                    for (j in start until end)
                        // One character that is not a letter or digit rejects the whole insert;
                        // pasting "A-1" adds nothing.
                        if (!Character.isLetterOrDigit(source[j]))
                            return@InputFilter ""
                    // Returning null keeps the typed text unchanged.
                    null
                })
            }

            //add filter for max length, each field holds a single character
            filters.add(InputFilter.LengthFilter(1))
            // This replaces any filters the field had before, so the one-character limit must be
            // in this list.
            editText.filters = filters.toTypedArray()
        }
    }

}
