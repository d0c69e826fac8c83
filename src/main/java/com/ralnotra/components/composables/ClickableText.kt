package com.ralnotra.components.composables

/**
 * Text for [AnnotatedClickableTextModel]: a plain [prefix] followed by the link text.
 */
data class ClickableText(
    val clickableText: String,
    val prefix: String = ""
)
