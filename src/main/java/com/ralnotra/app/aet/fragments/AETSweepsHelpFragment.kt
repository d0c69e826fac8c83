/*
 * Builds a help screen with five numbered sweepstakes QR tips and a close button that finishes the
 * host activity. onCreateView inflates the layout and then binds the views. Binding fills the tip
 * list before it wires the close button. Each tip row gets its number, title and body, plus an
 * accessibility description made from a position label, the title and the body.
 */
package com.ralnotra.app.aet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcduikit.widget.McDTextView

class AETSweepsHelpFragment : McDBaseFragment() {
    /**
     * Set in initializeFragmentViews before generateHelpList reads it; reading it earlier throws.
     */
    private lateinit var helpListLayout: LinearLayout
    companion object {
        private val TAG = AETSweepsHelpFragment::class.java.simpleName
    }

    //Override methods
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateHelpView(inflater, container, savedInstanceState)
    }

    private fun inflateHelpView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //Inflate the view and assign views.
        val view = inflater.inflate(R.layout.fragment_aet_sweeps_help, container, false)
        initializeFragmentViews(view)

        // Clears the inherited mNoProfile flag each time the view is inflated.
        mNoProfile = false
        return view
    }

    private fun initializeFragmentViews(view: View) {
        //Assign the layout that contains the help list and generate list
        helpListLayout = view.findViewById(R.id.help_list)
        generateHelpList()

        //Button listener which finishes the host activity
        val closeButton = view.findViewById<View>(R.id.close_button) as McDTextView
        closeButton.setOnClickListener(CloseClickListener(this))
    }

    private fun generateHelpList() {
        //Clear the list of any views.
        helpListLayout.removeAllViews()

        //Add each help list row to the layout.
        for (i in 0..4) {
            // Inflated with no parent, so addView later gives the row the LinearLayout's default
            // layout params.
            val row = LayoutInflater.from(getHostActivity()).inflate(R.layout.aet_sweeps_help_tip_row, null)
            val list = StringBuilder()
            val tipNumberText = row.findViewById<View>(R.id.sweeps_help_tip_number) as McDTextView
            tipNumberText.text = (i + 1).toString()
            // The label is formatted with the tip position and the total; for example, i = 2
            // passes 3 and 5.
            list.append(getString(R.string.aet_sweeps_qr_help_acs_label_android, i + 1, 5)).append(" ")
            val tipTitleText = row.findViewById<View>(R.id.sweeps_help_title_text) as McDTextView
            val tipBodyText = row.findViewById<View>(R.id.sweeps_help_body_text) as McDTextView

            try {
                // Each index selects its own title and body strings; the else branch cannot be
                // reached within this range.
                when (i) {
                    0 -> {
                        tipTitleText.setText(R.string.aet_sweeps_qr_help_tip_1_title)
                        tipBodyText.setText(R.string.aet_sweeps_qr_help_tip_1_body)
                    }
                    1 -> {
                        tipTitleText.setText(R.string.aet_sweeps_qr_help_tip_2_title)
                        tipBodyText.setText(R.string.aet_sweeps_qr_help_tip_2_body)
                    }
                    2 -> {
                        tipTitleText.setText(R.string.aet_sweeps_qr_help_tip_3_title)
                        tipBodyText.setText(R.string.aet_sweeps_qr_help_tip_3_body)
                    }
                    3 -> {
                        tipTitleText.setText(R.string.aet_sweeps_qr_help_tip_4_title)
                        tipBodyText.setText(R.string.aet_sweeps_qr_help_tip_4_body)
                    }
                    4 -> {
                        tipTitleText.setText(R.string.aet_sweeps_qr_help_tip_5_title)
                        tipBodyText.setText(R.string.aet_sweeps_qr_help_tip_5_body)
                    }
                    else ->
                        throw IllegalStateException("Unexpected value: $i")
                }
            } catch (illegalStateException: IllegalStateException) {
                // The error is only logged, and the row is still added with whatever text it
                // already holds.
                McDLog.e(TAG, illegalStateException.message)
            }

            list.append(tipTitleText.text).append(" ").append(tipBodyText.text)
            // Title and body are appended after the label, so a screen reader announces the whole
            // row as one phrase.
            row.contentDescription = list
            helpListLayout.addView(row)
        }
    }
}
