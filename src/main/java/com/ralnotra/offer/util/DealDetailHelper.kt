package com.ralnotra.offer.util

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ralnotra.offer.R

/**
 * Binding adapters of the deal detail layouts.
 */
object DealDetailHelper {

    /**
     * A text that acts as a link is read out with the word for a link after it, as the deal
     * view holders describe their links.
     */
    @JvmStatic
    @BindingAdapter("acsLink")
    fun setAcsLink(view: TextView, text: String?) {
        view.contentDescription = "${text ?: ""} ${view.context.getString(R.string.accessibility_link_text)}"
    }
}
