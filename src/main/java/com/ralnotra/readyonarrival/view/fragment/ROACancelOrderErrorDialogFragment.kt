package com.ralnotra.readyonarrival.view.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Tells the guest why the ready-on-arrival order was not cancelled: a heading, its explanation and
 * an OK button. errorCode is the cancel request's error (0 when the app found it itself).
 */
class ROACancelOrderErrorDialogFragment(
    val errorCode: Int,
    private val heading: String,
    private val subHeading: String,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(heading)
            .setMessage(subHeading)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
}
