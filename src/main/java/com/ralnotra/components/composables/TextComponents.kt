/*
 * Provides the app's Compose text building blocks, most of which pass through McText, which in
 * turn passes through to Material Text with the app's default size and font family. Helpers such
 * as BoldHeader, HeaderText, BodyText and AppText only fill in McText arguments from the style
 * functions. The link composables build an AnnotatedString with an optional styled prefix followed
 * by a styled, annotated link part, and hand it to Compose ClickableText. The second
 * AnnotatedClickableText overload and AnnotatedClickableTextModel both pass their arguments on to
 * the first overload. No state is kept, and each call reads the style functions again during
 * composition.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.ralnotra.components.style.actionColor
import com.ralnotra.components.style.appFontFamily
import com.ralnotra.components.style.bodyFontFamily
import com.ralnotra.components.style.bodyFontSize
import com.ralnotra.components.style.bodyTextColor
import com.ralnotra.components.style.boldHeaderFontSize
import com.ralnotra.components.style.defaultFontFamily
import com.ralnotra.components.style.defaultFontSize
import com.ralnotra.components.style.headerFontSize
import com.ralnotra.components.style.linkColor

/**
 * Draws prefix in prefixStyle, then clickableText in clickableStyle, as one text with textStyle as
 * the base under both spans. For example, prefix "Read the " with clickableText "terms" shows
 * "Read the terms" with only "terms" underlined, yet a tap anywhere on the text, the prefix
 * included, runs onClick.
 */
@Composable
fun AnnotatedClickableText(
    clickableText: String,
    prefix: String = "",
    modifier: Modifier = Modifier,
    prefixStyle: SpanStyle = SpanStyle(
        color = Color.White,
    ),
    clickableStyle: SpanStyle = SpanStyle(
        color = linkColor(),
        textDecoration = TextDecoration.Underline,
    ),
    textStyle: TextStyle = TextStyle(
        fontFamily = defaultFontFamily(),
        fontWeight = FontWeight.Normal,
    ),
    onClick: () -> Unit
) {

    // The prefix span comes first, so the link always starts at offset prefix.length; with the
    // example above it covers offsets 9 to 13.
    val annotatedString = buildAnnotatedString {
        // An empty prefix appends nothing, which leaves a zero-length prefix span and a string
        // that is just the link.
        withStyle(prefixStyle) {
            append(prefix)
        }
        // The tag and the value of the annotation are both the link text, and it is pushed just
        // before the link is appended so that it covers only the link's characters.
        pushStringAnnotation(clickableText, clickableText)
        withStyle(clickableStyle) {
            append(clickableText)
        }
        // withStyle closes its own span, so this pop only matches the pushStringAnnotation above.
        pop()
    }

    // ClickableText passes the character offset of each tap to this lambda.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle
    ) { offset ->
        // The annotation lookup result is not used; any click triggers onClick
        annotatedString.getStringAnnotations(
            clickableText,
            offset, offset
        )
        onClick()
    }
}

/**
 * A link ([text]) after an optional plain [originalText], in [spanStyle]; the form the screens
 * call, drawn by the [AnnotatedClickableText] above.
 */
@Composable
fun AnnotatedClickableText(
    text: String,
    modifier: Modifier = Modifier,
    originalText: String = "",
    spanStyle: SpanStyle = SpanStyle(
        color = linkColor(),
        textDecoration = TextDecoration.Underline,
    ),
    onClick: () -> Unit
) {
    // The named argument clickableText makes this call resolve to the first overload. textStyle is
    // not passed, so that overload's default applies.
    AnnotatedClickableText(
        clickableText = text,
        prefix = originalText,
        modifier = modifier,
        // The plain part keeps the text's own colour.
        prefixStyle = SpanStyle(),
        clickableStyle = spanStyle,
        onClick = onClick
    )
}

/**
 * Takes the prefix and the link text from data. The modifier cannot be set here, and the default
 * textStyle leaves fontWeight unset.
 */
@Composable
fun AnnotatedClickableTextModel(
    prefixStyle: SpanStyle = SpanStyle(
        color = Color.White,
    ),
    clickableStyle: SpanStyle = SpanStyle(
        color = linkColor(),
        textDecoration = TextDecoration.Underline,
    ),
    textStyle: TextStyle = TextStyle(
        fontFamily = defaultFontFamily(),
    ),
    data: ClickableText,
    onClick: () -> Unit
) {
    AnnotatedClickableText(
        clickableText = data.clickableText,
        prefix = data.prefix,
        prefixStyle = prefixStyle,
        clickableStyle = clickableStyle,
        textStyle = textStyle,
        onClick = onClick
    )
}

/**
 * Uses the bold header size in bold; the font family is McText's default.
 */
@Composable
fun BoldHeader(text: String, modifier: Modifier = Modifier) {
    McText(
        text = text,
        fontSize = boldHeaderFontSize(),
        fontWeight = FontWeight.Bold,
        modifier = modifier
    )
}

/**
 * Same as BoldHeader apart from using headerFontSize; the family passed is the same value that
 * McText would use by default.
 */
@Composable
fun HeaderText(text: String, modifier: Modifier = Modifier) {
    McText(
        text = text,
        modifier = modifier,
        fontSize = headerFontSize(),
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFontFamily()
    )
}

/**
 * Passes every argument to Material Text unchanged. It differs from Text's defaults only in
 * fontSize and fontFamily. Arguments given explicitly override the matching fields of style, while
 * Color.Unspecified, TextUnit.Unspecified and null let the value from style apply.
 */
@Composable
fun McText(
    text: String,
    modifier: Modifier = Modifier,
    // only apply this color if you really want to override a default provided by a style in case
    // see if possible to change the style to fit you needs instead, do not use this field
    color: Color = Color.Unspecified,
    fontSize: TextUnit = defaultFontSize(),
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = defaultFontFamily(),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * Uses the default size and font family, with only the weight set to bold.
 */
@Composable
fun StandardTextBold(text: String, modifier: Modifier = Modifier) {
    McText(
        text = text,
        fontWeight = FontWeight.Bold,
        modifier = modifier
    )
}

/**
 * Text in the app's typeface; the arguments are those of [McText].
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = defaultFontSize(),
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // The font family is always appFontFamily, and because it is passed explicitly it also
    // overrides any family set in style.
    McText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = appFontFamily(),
        textAlign = textAlign,
        style = style
    )
}

/**
 * Body copy: the body typeface, size and colour unless the caller gives others.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = bodyFontSize(),
    fontWeight: FontWeight? = null,
    textColor: Color = bodyTextColor(),
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The colour is always passed, with bodyTextColor as the default, so it overrides the colour
    // from LocalTextStyle. style is not exposed here.
    McText(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = bodyFontFamily(),
        overflow = overflow,
        maxLines = maxLines
    )
}

@Composable
fun TextComponent(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = defaultFontSize(),
    fontWeight: FontWeight? = null,
) {
    // This is McText with only five arguments exposed, so the family is McText's default.
    McText(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight)
}

/**
 * Text in the app's typeface at [textSize], bold like the labels of buttons.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    textSize: TextUnit = defaultFontSize(),
) {
    // fontFamily is not passed, so McText's default defaultFontFamily applies rather than
    // appFontFamily.
    McText(text = text, modifier = modifier, fontSize = textSize, fontWeight = FontWeight.Bold)
}

/**
 * Text that names an action (e.g. "Change address"), drawn in the action colour; a tap calls [onClick].
 */
@Composable
fun ActionText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, so padding given in it lies outside the tappable area.
    // The family falls back to defaultFontFamily only when style has none, because an explicit
    // fontFamily would otherwise replace the family from style. actionColor always overrides the
    // colour from style.
    McText(text = text, modifier = modifier.clickable { onClick() }, color = actionColor(), fontFamily = style.fontFamily ?: defaultFontFamily(), style = style)
}

/**
 * Text that calls [onClick] wherever it is tapped.
 */
@Composable
fun McClickableText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(fontFamily = defaultFontFamily()),
    onClick: () -> Unit,
) {
    // The string is wrapped with no spans or annotations, and the tap offset is ignored, so any
    // tap on the text calls onClick.
    ClickableText(
        text = AnnotatedString(text),
        modifier = modifier,
        style = style,
        onClick = { onClick() }
    )
}
