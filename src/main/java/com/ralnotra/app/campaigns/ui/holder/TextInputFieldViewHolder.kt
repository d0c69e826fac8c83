/*
 * Keeps a text form field and its EditText in step both ways: bind writes the field's value into
 * the input, and the watcher writes each edit back and recomputes validity. The holder registers
 * itself as the field's listener so the form can call onError to redraw the error, and it drops
 * that registration on unbind.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.CampaignTextInputField
import com.ralnotra.app.campaigns.forms.FormFieldListener
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * A text field of a campaign form (a form's text input): the text typed is the field's value, valid
 * when typed or not required; a form sent with it invalid shows the row's error (the field's listener).
 */
class TextInputFieldViewHolder(view: View, style: CampaignStyle) : PageItemViewHolder<CampaignTextInputField, Void>(view, style), FormFieldListener {

    private val input: EditText = view.findViewById(R.id.campaign_text_input)
    private val error: TextView = view.findViewById(R.id.campaign_text_input_error)

    /**
     * On each edit the value is stored and validity recomputed: a required field cleared to empty
     * becomes invalid, and a field that isn't required is always valid.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val field = data ?: return
            field.value = s?.toString()
            field.valid = !field.required || !field.value.isNullOrEmpty()
            onError()
        }
    }

    override fun bind(item: PageItem<CampaignTextInputField>) {
        super.bind(item)
        val field = item.data
        // Detached before setText so filling the input from the field is not handled as a user
        // edit.
        input.removeTextChangedListener(watcher)
        input.hint = field.label
        // With no maximum length the filters are emptied, so a limit from an earlier bind of a
        // reused view does not remain.
        input.filters = field.maxLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: arrayOf()
        input.setText(field.value)
        // Validity is set here too, because the watcher is detached while the text is filled in.
        field.valid = !field.required || !field.value.isNullOrEmpty()
        input.addTextChangedListener(watcher)
        field.setFieldListener(this)
        onError()
    }

    override fun unbind() {
        // Unregistered so a reused holder gets no error calls for a field it no longer shows.
        data?.setFieldListener(null)
        super.unbind()
    }

    override fun onError() {
        val field = data ?: return
        // The error shows only when the field is set to show errors and is invalid.
        error.visibility = if (field.isShowErrors() && !field.valid) View.VISIBLE else View.GONE
    }
}
