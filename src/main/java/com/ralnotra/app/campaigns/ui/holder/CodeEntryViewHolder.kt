package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.CodeEntryPageItem
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.viewmodel.CampaignViewModel
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.LoadingIndicator
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The code entry row of a campaign page: its title, the code field and the submit button (its
 * label, or its submit image once loaded by CodeEntryImageTarget). Submit sends the code to the
 * item's upload url through the handler; CodeEntryResponseObserver hears the answer.
 */
class CodeEntryViewHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    @JvmField val progressView: LoadingIndicator,
    @JvmField val notifier: CampaignFragment,
    @JvmField val codeEntryHandler: CampaignViewModel?
) : PageItemViewHolder<CodeEntryPageItem, Void>(itemView, campaignStyle) {

    private val title: TextView = itemView.findViewById(R.id.code_entry_title)
    private val input: EditText = itemView.findViewById(R.id.code_entry_input)
    private val submit: TextView = itemView.findViewById(R.id.code_entry_submit)
    private val error: TextView = itemView.findViewById(R.id.code_entry_error)
    val imageView: ImageView = itemView.findViewById(R.id.code_entry_submit_image)

    /** True once the row is unbound; an answer arriving then changes nothing. */
    var isDestroyed = false
        private set

    private var observer: CodeEntryResponseObserver? = null

    val campaignPageItem: CodeEntryPageItem?
        get() = data

    override fun bind(item: PageItem<CodeEntryPageItem>) {
        super.bind(item)
        isDestroyed = false
        val data = item.data
        title.text = data.titleDefault
        title.visibility = if (data.titleDefault.isNullOrEmpty()) View.GONE else View.VISIBLE
        submit.text = data.submitButtonLabel
        submit.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        if (data.submitImageURL != null) {
            Glide.with(itemView).asBitmap().load(data.submitImageURL).into(CodeEntryImageTarget(this))
        }
        submit.setOnClickListener { submitCode() }
        imageView.setOnClickListener { submitCode() }
        error.visibility = View.GONE
    }

    override fun unbind() {
        isDestroyed = true
        observer?.dispose()
        observer = null
        super.unbind()
    }

    private fun submitCode() {
        val data = campaignPageItem ?: return
        val handler = codeEntryHandler ?: return
        error.visibility = View.GONE
        progressView.showLoading()
        observer?.dispose()
        observer = handler.uploadCodeEntered(data.codeUploadUrl.orEmpty(), handler.getFormId(data), input.text.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CodeEntryResponseObserver(this))
        trackClick(data.submitButtonLabel, data.codeUploadUrl)
    }

    /** The submit image shows in place of the button's label. */
    fun onImageLoaded() {
        imageView.visibility = View.VISIBLE
        submit.visibility = View.GONE
    }

    fun showNonFatalError(message: String?) {
        error.text = message
        error.visibility = View.VISIBLE
    }

    /** Clears the entered code and any error shown. */
    fun resetCodeEntryState() {
        input.text.clear()
        error.visibility = View.GONE
    }

    fun onCodeEntrySuccess() {
        input.clearFocus()
    }
}
