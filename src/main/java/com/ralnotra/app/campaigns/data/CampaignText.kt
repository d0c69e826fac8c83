package com.ralnotra.app.campaigns.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.LayoutRes
import java.io.Serializable

/**
 * A text on a campaign page: its words with the links inside them and their colour, set in a style
 * (normal, bold, headline or disclaimer); an item may bring its own layout.
 */
class CampaignText() : CampaignPageItem(CampaignPageItemType.text) {

    enum class Style {
        normal, bold, headline, disclaimer
    }

    /**
     * The words, the links inside them and their colour.
     */
    class Text : Serializable {
        var text: String? = null
        var links: List<LinkInText>? = null
        var textColor: String? = null
    }

    var text: Text = Text()

    var style: Style = Style.normal

    @LayoutRes
    private var customLayout: Int = 0

    constructor(text: String?) : this() {
        this.text.text = text
    }

    constructor(style: Style, text: String?) : this(text) {
        this.style = style
    }

    constructor(style: Style, text: String?, links: List<LinkInText>?) : this(style, text) {
        this.text.links = links
    }

    constructor(text: String?, @LayoutRes layout: Int, links: List<LinkInText>?) : this(text) {
        this.customLayout = layout
        this.text.links = links
    }

    override val layout: Int
        get() = if (customLayout != 0) customLayout else super.layout

    companion object {
        /**
         * Opens the address in a browser; false when nothing on the device can open it.
         */
        @JvmStatic
        fun openBrowserUrl(context: Context?, url: String): Boolean {
            return try {
                context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
    }
}
