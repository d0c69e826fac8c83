package com.ralnotra.app.aet.models

import java.io.Serializable

/**
 * One run of a label of the campaign files: its text (a key of the campaign's strings file or the
 * text itself) and its style (null for plain text).
 */
class CustomTextModel : Serializable {
    var text: String? = null
    var style: String? = null
    // What a screen reader says for the text: a key of the strings file or the words themselves.
    var accessibilityCopy: String? = null
}
