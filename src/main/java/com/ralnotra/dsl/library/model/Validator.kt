/*
 * Sorts a raw parsed JSON value into a ValidationResult according to its design token type.
 * isValueValid picks one check per type, and all numeric types share floatingValueValid. The
 * typography check applies the font-weight and numeric checks to the fields of a map. No state is
 * kept, and each pattern is compiled again on every call.
 */
package com.ralnotra.dsl.library.model

import com.google.gson.internal.LinkedTreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern

object Validator {

    /**
     * Because this when is an expression, it must cover every DesignTokenType, so a new type only
     * compiles once it is mapped here.
     */
    fun isValueValid(value: Any?, type: DesignTokenType): ValidationResult {
        return when(type) {
            DesignTokenType.Color -> isColorHexValid(value)
            DesignTokenType.BorderWidth,
            DesignTokenType.BorderRadius,
            DesignTokenType.Spacing,
            DesignTokenType.FontSize,
            DesignTokenType.Sizing -> floatingValueValid(value)
            DesignTokenType.FontWeight -> isFontWeightValid(value)
            DesignTokenType.Typography -> isTypographyValid(value)
        }
    }

    /**
     * The checks run in order: no float parse gives RESULT_NO_VALUE, including null, whose text is
     * "null"; any String, even "12", or text outside NUMERIC_PATTERN gives RESULT_WRONG_TYPE; a
     * range test comes last. For example, Double -3.0 becomes "-3.0", matches the pattern and
     * fails 0..max, which gives RESULT_NEGATIVE_VALUE.
     */
    private fun floatingValueValid(borderValue: Any?, maxValue: Float = Float.MAX_VALUE): ValidationResult {
        return if (borderValue.toString().toFloatOrNull() == null) {
            ValidationResult.RESULT_NO_VALUE
        } else {
            if (borderValue is String || !borderValue.toString().matchesPattern(NUMERIC_PATTERN)) {
                ValidationResult.RESULT_WRONG_TYPE
            } else {
                val borderFloat = borderValue.toString().toFloat()
                val borderWidth = borderFloat.toString().toFloat()
                if (borderWidth in 0f..maxValue) ValidationResult.RESULT_VALID
                else if (borderFloat < 0) ValidationResult.RESULT_NEGATIVE_VALUE
                else ValidationResult.RESULT_OUT_OF_LIMIT_VALUE
            }
        }
    }

    /**
     * Only a String made of # and 6 or 8 hex digits passes, such as "#FF0000"; "#FFF" or a number
     * gives RESULT_WRONG_TYPE.
     */
    private fun isColorHexValid(colorHex: Any?): ValidationResult {
        return when(colorHex) {
            is String -> {
                if (colorHex.matchesPattern(COLOR_PATTERN)) {
                    ValidationResult.RESULT_VALID
                } else {
                    ValidationResult.RESULT_WRONG_TYPE
                }
            }
            null -> ValidationResult.RESULT_NO_VALUE
            else -> ValidationResult.RESULT_WRONG_TYPE
        }
    }

    /**
     * Any non-null value is looked up by its text, and a failed lookup is reported as partially
     * valid rather than wrong.
     */
    private fun isFontWeightValid(fontWeight: Any?): ValidationResult {
        return if (fontWeight != null) {
            if (valueByName(fontWeight.toString()) == null) ValidationResult.RESULT_PARTIALLY_VALID_TYPOGRAPHY
            else ValidationResult.RESULT_VALID
        } else {
            ValidationResult.RESULT_NO_VALUE
        }
    }

    private fun isTypographyValid(typographyObject: Any?): ValidationResult {
        // Only a Gson LinkedTreeMap with a fontSize key gets past these guards.
        if (typographyObject == null) {
            return ValidationResult.RESULT_INVALID_TYPOGRAPHY
        } else {
            if (typographyObject !is LinkedTreeMap<*, *>) {
                return ValidationResult.RESULT_INVALID_TYPOGRAPHY
            }

            if (!typographyObject.containsKey("fontSize")) {
                return ValidationResult.RESULT_INVALID_TYPOGRAPHY
            }
        }

        // This first test has no safe call, so a missing fontWeight becomes the text "null", while
        // the later tests pass null, which gives RESULT_NO_VALUE. So {fontSize: 14.0} with no
        // fontWeight ends as RESULT_VALID_TYPOGRAPHY either way, and a fontSize given as a String
        // fails every branch.
        return if (isFontWeightValid(typographyObject["fontWeight"].toString()) == ValidationResult.RESULT_VALID
            && floatingValueValid(typographyObject["fontSize"]) == ValidationResult.RESULT_VALID
        ) {
            ValidationResult.RESULT_VALID_TYPOGRAPHY
        } else if (isFontWeightValid(typographyObject["fontWeight"]?.toString()) == ValidationResult.RESULT_PARTIALLY_VALID_TYPOGRAPHY
            && floatingValueValid(typographyObject["fontSize"]) == ValidationResult.RESULT_VALID
        ) {
            ValidationResult.RESULT_PARTIALLY_VALID_TYPOGRAPHY
        } else if (isFontWeightValid(typographyObject["fontWeight"]?.toString()) == ValidationResult.RESULT_NO_VALUE
            && floatingValueValid(typographyObject["fontSize"]) == ValidationResult.RESULT_VALID
        ) {
            ValidationResult.RESULT_VALID_TYPOGRAPHY
        } else {
            ValidationResult.RESULT_INVALID_TYPOGRAPHY
        }
    }

    private fun String.matchesPattern(inputPattern: String): Boolean {
        val pattern: Pattern = Pattern.compile(inputPattern)
        val matcher: Matcher = pattern.matcher(this)
        return matcher.matches()
    }

    private const val COLOR_PATTERN = "^(#([a-fA-F0-9]{6}|[a-fA-F0-9]{8}))\\b$"
    /**
     * It accepts an optional minus, an integer without leading zeros that may be grouped by commas
     * in threes, and an optional fractional tail; exponent text such as "1.0E7" does not match.
     */
    private const val NUMERIC_PATTERN = "^(?:-(?:[1-9](?:\\d{0,2}(?:,\\d{3})+|\\d*))|(?:0|(?:[1-9](?:\\d{0,2}(?:,\\d{3})+|\\d*))))(?:.\\d+|)\$"
}
