/*
 * Builds a bottom sheet from the settings collected in its Builder. Builder.newInstance() starts a
 * builder, the chained setters fill it, and build(activity) hands it to the private constructor,
 * whose init inflates the layout and copies the title, description and button text into it. The
 * init also shows or hides the cross and the icon, and makes the button and the cross dismiss the
 * sheet.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.mcdcoreapp.R

/**
 * A bottom sheet with a title, a description and one button that closes it; optionally a cross
 * that closes it too and an exclamation icon before the title.
 */
class GenericBottomSheetDialog private constructor(activity: Activity, builder: Builder) : BottomSheetDialog(activity) {

    /**
     * The builder is read only here, so changing it after build() does not alter a dialog already
     * built.
     */
    init {
        val view = layoutInflater.inflate(R.layout.generic_bottom_sheet_dialog, null)
        view.findViewById<TextView>(R.id.generic_sheet_title).text = builder.title
        view.findViewById<TextView>(R.id.generic_sheet_description).text = builder.description
        val rightButton = view.findViewById<TextView>(R.id.generic_sheet_right_button)
        rightButton.text = builder.rightButtonText
        rightButton.setOnClickListener { dismiss() }
        val cross = view.findViewById<View>(R.id.generic_sheet_cross)
        cross.visibility = if (builder.showCrossButton) View.VISIBLE else View.GONE
        cross.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.generic_sheet_exclamation).visibility =
            if (builder.showExclamationIcon) View.VISIBLE else View.GONE
        setContentView(view)
        // This defaults to false, so a tap outside leaves the sheet open unless the builder asked
        // otherwise.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
    }

    /**
     * Starts with null texts and every flag false, reached only through newInstance().
     */
    class Builder private constructor() {
        internal var title: String? = null
        internal var description: String? = null
        internal var rightButtonText: String? = null
        internal var showCrossButton = false
        internal var showExclamationIcon = false
        internal var canceledOnTouchOutside = false

        /**
         * Each setter returns this same builder so that calls can be chained.
         */
        fun setTitle(title: String?) = apply { this.title = title }

        fun setDescription(description: String?) = apply { this.description = description }

        fun setRightButtonText(text: String?) = apply { rightButtonText = text }

        fun setShowCrossButton(show: Boolean) = apply { showCrossButton = show }

        fun setShowExclamationIcon(show: Boolean) = apply { showExclamationIcon = show }

        fun setShouldCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        /**
         * Every call makes a new dialog from the builder's current values.
         */
        fun build(activity: Activity): GenericBottomSheetDialog = GenericBottomSheetDialog(activity, this)

        companion object {
            @JvmStatic
            fun newInstance() = Builder()
        }
    }
}
