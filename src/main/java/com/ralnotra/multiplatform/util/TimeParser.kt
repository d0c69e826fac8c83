/*
 * Parses text shaped like H, H:M, H:M:S or H:M:S.F into an island-time Time. A parser is a
 * single-use cursor: position starts at -1 and points at the last consumed character, and scans
 * advance it one character at a time. parseTime fills the hour, minute, second and nano fields in
 * order and stops as soon as the input runs out. parse then builds the Time, wrapping any
 * construction failure in TimeParserException.
 */
package com.ralnotra.multiplatform.util

import io.islandtime.Time
import kotlin.math.pow

class TimeParser(private val value: String) {

    companion object {
        val digitRange = '0'..'9'
    }

    private var position = -1
    /**
     * end is the index of the last character, so an empty string gives -1 and parsing fails at
     * once with "Expected hours".
     */
    private val end = value.length - 1

    private var hour = 0
    private var minute = 0
    private var second = 0
    private var nano = 0

    private fun isEndOfLine() = position >= end

    private fun parseError(message: Any?): Nothing {
        throw TimeParserException(value, "Could not parse $value: $message")
    }

    private fun parseTime() {
        val (hourValue) = scanInt() ?: parseError("Expected hours")
        hour = hourValue
        if (isEndOfLine()) return

        scanCharOrFail(':')
        val (minuteValue) = scanInt() ?: parseError("Expected minute")
        minute = minuteValue
        if (isEndOfLine()) return

        scanCharOrFail(':')
        val (secondValue) = scanInt() ?: parseError("Expected second")
        second = secondValue
        if (isEndOfLine()) return

        scanCharOrFail('.')
        // exponent is the fraction's digit count, used to scale it to nanoseconds.
        val (value, exponent) = scanInt() ?: parseError("Expected second fraction")
        nano = when {
            // "5" (one digit) gives 5 × 10^8 = 500,000,000 ns, and "123" gives 123,000,000 ns.
            // More than nine digits is rejected.
            exponent < 9 -> value * 10.0.pow(9 - exponent).toInt()
            exponent == 9 -> value
            else -> parseError("Illegal second fraction $value")
        }
    }

    private fun peek(): Char? = if (isEndOfLine()) null else value[position + 1]

    private fun scan(predicate: (Char) -> Boolean): Char? =
        peek()?.takeIf(predicate)?.also { position++ }

    private fun scanCharOrFail(c: Char) {
        // A missing separator throws a plain IllegalArgumentException, not TimeParserException.
        scan { it == c } ?: throw IllegalArgumentException("Expected $c")
    }

    // Returns the parsed number and its digit count, or null if no digit follows.
    private fun scanInt(): Pair<Int, Int>? {
        var exponent = 0
        var result = 0
        while (!isEndOfLine()) {
            val digit = scan { it in digitRange } ?: break
            // Subtracting 48, the code of '0', turns a digit character into its value, so '7' (55)
            // adds 7.
            result = result * 10 + digit.code - 48
            exponent++
        }
        return if (exponent == 0) null else result to exponent
    }

    fun parse(): Time {
        // position is consumed state, so a second parse on the same instance fails this check.
        check(position == -1)
        parseTime()
        try {
            return Time(
                hour = hour,
                minute = minute,
                second = second,
                nanosecond = nano
            )
        } catch (e: Throwable) {
            throw TimeParserException(value, "Could not create Time from $value", e)
        }
    }
}
