/*
 * Evaluates a criteria expression in the same single pass that parses it, by recursive descent:
 * parseOr calls parseAnd, which calls parseNot, then parseComparison, then parsePrimary, so ||
 * binds loosest and comparisons bind tightest. Each level returns a value, not a tree. The
 * parser's position moves forward through the text and is shared by every level. Both operands of
 * && and || are always parsed, so the references on both sides are always fetched.
 */
package com.ralnotra.mcdglobaltelemetry.criteriaevaluator

import com.ralnotra.mcdglobaltelemetry.util.DataFetchFactory
import org.aspectj.lang.JoinPoint

/**
 * Evaluates the criteria of the tracking configuration, e.g.
 * "{PARAM.R.count} > 2 && ({RETURN.R.status} == 'OK' || !{CLASS_PROPERTY.R.silent})".
 * Operands are braced value references (read through DataFetchFactory for the join point and the
 * method's result), numbers, quoted texts, true, false and null; operators are ==, !=, >, >=, <,
 * <=, !, && and || with parentheses. A malformed expression throws IllegalArgumentException.
 */
object CriteriaEvaluator {

    /**
     * The result is whatever the top level yields, not always a Boolean; "{RETURN.R.size}" alone
     * returns the size itself.
     */
    fun evaluate(expression: String, joinPoint: JoinPoint?, result: Any?): Any? {
        val parser = Parser(expression, joinPoint, result)
        val value = parser.parseOr()
        parser.skipSpaces()
        // Anything the grammar leaves unread makes the expression malformed; "1 2" stops at
        // position 2 and throws here.
        if (!parser.atEnd()) {
            throw IllegalArgumentException("Unexpected text at ${parser.position} in $expression")
        }
        return value
    }

    private class Parser(val text: String, val joinPoint: JoinPoint?, val result: Any?) {
        var position = 0

        fun atEnd() = position >= text.length

        fun skipSpaces() {
            while (!atEnd() && text[position].isWhitespace()) position++
        }

        fun accept(token: String): Boolean {
            skipSpaces()
            if (text.startsWith(token, position)) {
                position += token.length
                return true
            }
            return false
        }

        fun parseOr(): Any? {
            var value = parseAnd()
            while (accept("||")) {
                val right = parseAnd()
                value = isTrue(value) || isTrue(right)
            }
            return value
        }

        fun parseAnd(): Any? {
            var value = parseNot()
            while (accept("&&")) {
                val right = parseNot()
                value = isTrue(value) && isTrue(right)
            }
            return value
        }

        fun parseNot(): Any? {
            skipSpaces()
            // Only a lone "!" is negation; it recurses, so "!!x" negates twice and returns the
            // Boolean of x's truthiness.
            if (text.startsWith("!", position) && !text.startsWith("!=", position)) {
                position++
                return !isTrue(parseNot())
            }
            return parseComparison()
        }

        fun parseComparison(): Any? {
            val left = parsePrimary()
            // Two-character operators are tried first so that ">=" is not taken as ">" followed by
            // "=". At most one comparison is read per operand, so "1 < 2 < 3" leaves "< 3" for
            // evaluate to reject.
            for (operator in listOf("==", "!=", ">=", "<=", ">", "<")) {
                if (accept(operator)) {
                    return compare(left, operator, parsePrimary())
                }
            }
            return left
        }

        fun parsePrimary(): Any? {
            skipSpaces()
            if (atEnd()) throw IllegalArgumentException("Operand missing in $text")
            val c = text[position]
            return when {
                c == '(' -> {
                    position++
                    val value = parseOr()
                    if (!accept(")")) throw IllegalArgumentException("')' missing in $text")
                    value
                }
                c == '{' -> {
                    // The reference ends at the first '}' and cannot nest; "{PARAM.R.count}" hands
                    // "PARAM.R.count" to DataFetchFactory.
                    val end = text.indexOf('}', position)
                    if (end < 0) throw IllegalArgumentException("'}' missing in $text")
                    val reference = text.substring(position + 1, end)
                    position = end + 1
                    DataFetchFactory.extractValue(reference, joinPoint, result)
                }
                c == '\'' || c == '"' -> {
                    // There are no escapes: the text ends at the next quote of the same kind.
                    val end = text.indexOf(c, position + 1)
                    if (end < 0) throw IllegalArgumentException("Unclosed text in $text")
                    val value = text.substring(position + 1, end)
                    position = end + 1
                    value
                }
                c.isDigit() || c == '-' || c == '.' -> {
                    val start = position
                    position++
                    while (!atEnd() && (text[position].isDigit() || text[position] == '.')) position++
                    text.substring(start, position).toDoubleOrNull()
                        ?: throw IllegalArgumentException("Bad number in $text")
                }
                else -> {
                    val start = position
                    // Only letters form a word, so a character such as '#' yields an empty word
                    // and throws.
                    while (!atEnd() && text[position].isLetter()) position++
                    when (text.substring(start, position)) {
                        "true" -> true
                        "false" -> false
                        "null" -> null
                        else -> throw IllegalArgumentException("Unknown operand at $start in $text")
                    }
                }
            }
        }

        fun compare(left: Any?, operator: String, right: Any?): Boolean {
            return when (operator) {
                "==" -> same(left, right)
                "!=" -> !same(left, right)
                else -> {
                    // Ordering against null is always false.
                    if (left == null || right == null) return false
                    val order = if (left is Number && right is Number) {
                        left.toDouble().compareTo(right.toDouble())
                    } else {
                        // Anything that is not a pair of numbers is ordered as text, so a count of
                        // 10 against the quoted '9' compares "10" with "9" and is less.
                        left.toString().compareTo(right.toString())
                    }
                    when (operator) {
                        ">" -> order > 0
                        ">=" -> order >= 0
                        "<" -> order < 0
                        else -> order <= 0
                    }
                }
            }
        }

        fun same(left: Any?, right: Any?): Boolean {
            // null equals only null.
            if (left == null || right == null) return left == right
            // Numbers compare as doubles, so an Int 2 equals the literal 2, which is parsed as
            // 2.0.
            if (left is Number && right is Number) return left.toDouble() == right.toDouble()
            // Other values compare by text, so true == 'true' holds.
            return left.toString() == right.toString()
        }

        /**
         * A non-Boolean counts as true when it is not null, so 0 and an empty text are true.
         */
        fun isTrue(value: Any?): Boolean = value as? Boolean ?: (value != null)
    }
}
