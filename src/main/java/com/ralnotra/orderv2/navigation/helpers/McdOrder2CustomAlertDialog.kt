/*
 * Wraps a platform AlertDialog so that one instance shows at most one dialog at a time. show()
 * dismisses any dialog that is still showing, then builds a new one with a title, a message and
 * two buttons whose clicks run the supplied lambdas. dismiss() closes the dialog and clears the
 * reference.
 */
package com.ralnotra.orderv2.navigation.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class McdOrder2CustomAlertDialog(val context: Context) {
    var alertDialog: AlertDialog? = null
    private fun onPositiveClick(positiveButtonAction: () -> Unit, di: DialogInterface, i: Int) {
        positiveButtonAction()
    }
    private fun onNegativeClick(negativeButtonAction: () -> Unit, di: DialogInterface, i: Int) {
        negativeButtonAction()
    }

    fun dismiss() {
        alertDialog?.dismiss()
        // Clearing the reference makes a repeated dismiss() a no-op.
        alertDialog = null
    }
    fun show(title: String,
             message: String,
             positiveButtonText: String,
             positiveButtonAction: () -> Unit,
             negativeButtonText: String,
             negativeButtonAction: () -> Unit) {
        // A stored dialog that is no longer showing is simply replaced, without calling dismiss.
        if (alertDialog?.isShowing == true) {
            dismiss()
        }
        val builder = AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            // Each button forwards only to the caller's lambda; the DialogInterface and index are
            // ignored.
            setPositiveButton(positiveButtonText) { di, i -> onPositiveClick(positiveButtonAction, di, i) }
            setNegativeButton(negativeButtonText) { di, i -> onNegativeClick(negativeButtonAction, di, i) }
        }
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
        }
    }
