package com.ralnotra.mcduikit.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The text field frame of the registration forms.
 */
open class McDTextInputLayoutExtended @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : McDTextInputLayout(context, attrs, defStyleAttr)
