/*
 * Click handler that finishes the activity hosting the given help fragment, which closes the help
 * screen.
 */
package com.ralnotra.app.aet.fragments

import android.view.View

class CloseClickListener(val fragment: AETSweepsHelpFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        closeFragment()
    }

    private fun closeFragment() {
        fragment.getHostActivity().finish()
    }
}
