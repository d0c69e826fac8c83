/*
 * Picks the capitalization input flag for a code field.
 */
package com.ralnotra.app.util

import android.text.InputType
import com.ralnotra.app.campaigns.data.CodeInput

object ViewsHelper {

    @JvmStatic
    fun generateCapsFlagForEditText(isCaseSensitive: Boolean, caseSensitivity:CodeInput.CaseSensitivity?):Int{
        var flag = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        if (isCaseSensitive){
            flag = 0
        }
        // A non-null sensitivity overrides the boolean: uppercase gives all caps, lowercase gives
        // 0 and mixedcase gives sentence caps. With null, false keeps all caps and true gives 0.
        when(caseSensitivity){
            CodeInput.CaseSensitivity.uppercase -> flag = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            CodeInput.CaseSensitivity.lowercase -> flag = 0
            CodeInput.CaseSensitivity.mixedcase -> flag = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            null -> {}
        }
        return flag
    }

}
