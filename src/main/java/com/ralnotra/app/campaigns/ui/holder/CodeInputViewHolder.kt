package com.ralnotra.app.campaigns.ui.holder

import android.text.InputType
import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignCodeInputField
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView
import com.ralnotra.app.campaigns.ui.view.MonopolyCodeEntryHelper

/**
 * A code field of a campaign form (a form's code input): a field a character; the code typed is
 * the field's value, valid once it has the item's length (its least length where it has a range). A form sent with it invalid shows the
 * row's error (the form's onFieldInvalid binds the rows again).
 */
class CodeInputViewHolder(view: View, style: CampaignStyle) : PageItemViewHolder<CampaignCodeInputField, Void>(view, style) {

    private val codeField: CodeEntryFieldView = view.findViewById(R.id.code_entry)
    private val error: TextView = view.findViewById(R.id.code_input_error)

    override fun bind(item: PageItem<CampaignCodeInputField>) {
        super.bind(item)
        val input = item.data
        val length = if (input.codeLength > 0) input.codeLength else input.maxCodeLength
        codeField.setOnFinishListener(null)
        codeField.setInputSpecs(length, InputType.TYPE_CLASS_TEXT, 0, input.ignoreFormatting)
        MonopolyCodeEntryHelper.setValidationsForVoucherCode(codeField, input.maxCodeLength, input)
        codeField.setText(input.value)
        codeField.setOnFinishListener(object : CodeEntryFieldView.OnFinishListener {
            override fun onFinish(enteredText: String) {
                input.value = enteredText
                input.valid = if (enteredText.isEmpty()) !input.required else enteredText.length >= if (input.codeLength > 0) input.codeLength else input.minCodeLength
                error.visibility = View.GONE
            }
        })
        error.visibility = if (input.isShowErrors() && !input.valid) View.VISIBLE else View.GONE
    }
}
