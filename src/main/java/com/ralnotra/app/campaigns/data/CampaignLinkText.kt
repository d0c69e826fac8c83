package com.ralnotra.app.campaigns.data

import java.io.Serializable

/**
 * A text with links under a title, such as a terms line; in the FAQ style the title is a question
 * whose answer items open under it.
 */
class CampaignLinkText() : Serializable {

    enum class Style {
        normal, FAQ
    }

    /**
     * The title, the words with the links inside them, and how the words are aligned.
     */
    class Text : Serializable {
        var title: String? = null
        var text: String? = null
        var links: List<LinkInText>? = null
        var alignment: String? = null
    }

    var text: Text = Text()

    var style: Style = Style.normal

    private var items: List<CampaignPageItem>? = null

    constructor(text: String?) : this() {
        this.text.text = text
    }

    fun setItems(items: List<CampaignPageItem>?) {
        this.items = items
    }

    fun getItems(): List<CampaignPageItem>? = items
}
