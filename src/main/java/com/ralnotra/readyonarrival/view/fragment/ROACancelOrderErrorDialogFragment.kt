package com.ralnotra.readyonarrival.view.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Tells the guest why the ready-on-arrival order was not cancelled: a heading, its explanation and
 * an OK button. errorCode is the cancel request's error (0 when the app found it itself). They are
 * kept in the arguments, so the fragment manager, which rebuilds the dialog with the no-argument
 * constructor after a rotation or process death, gives them back.
 */
class ROACancelOrderErrorDialogFragment(
    errorCode: Int = 0,
    heading: String = "",
    subHeading: String = "",
) : DialogFragment() {

    init {
        arguments = bundleOf("errorCode" to errorCode, "heading" to heading, "subHeading" to subHeading)
    }

    val errorCode: Int get() = requireArguments().getInt("errorCode")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("heading"))
            .setMessage(requireArguments().getString("subHeading"))
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
}
