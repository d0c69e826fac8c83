// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin.query

import io.realm.internal.ObjectAccess
import io.realm.kotlin.types.BaseRealmObject

/**
 * A query in Realm's query language, run on the stored objects when find() is called.
 * Understood: comparisons `==` `=` `!=` `<` `<=` `>` `>=` and BEGINSWITH, ENDSWITH, CONTAINS
 * (each may take `[c]` for case-insensitive text), joined with AND/&&, OR/||, NOT/! and
 * parentheses, plus TRUEPREDICATE and FALSEPREDICATE. Operands are property paths (dotted, a
 * list on the way matches when any element does), `$0`-style arguments, numbers, quoted
 * strings, true, false and null.
 */
class RealmQuery<T : BaseRealmObject> internal constructor(
    private val source: () -> List<T>,
    query: String,
    private val args: Array<out Any?>,
) {
    private val predicate: Node = Parser(query).parse()

    /** Every stored object that matches, in insertion order. */
    fun find(): List<T> = source().filter { predicate.test(it, args) }

    /** The first match. */
    fun first(): RealmSingleQuery<T> = RealmSingleQuery { source().firstOrNull { predicate.test(it, args) } }

    /**
     * Returns the number directly. In Realm Kotlin, count() returns a RealmScalarQuery<Long>, and
     * its find() gives the number.
     */
    fun count(): Long = find().size.toLong()
}

class RealmSingleQuery<T : BaseRealmObject> internal constructor(private val finder: () -> T?) {
    /** The first stored object that matches, or null. */
    fun find(): T? = finder()
}

private sealed class Node {
    abstract fun test(target: Any, args: Array<out Any?>): Boolean
}

private class Constant(val value: Boolean) : Node() {
    override fun test(target: Any, args: Array<out Any?>) = value
}

private class Not(val inner: Node) : Node() {
    override fun test(target: Any, args: Array<out Any?>) = !inner.test(target, args)
}

private class And(val left: Node, val right: Node) : Node() {
    override fun test(target: Any, args: Array<out Any?>) = left.test(target, args) && right.test(target, args)
}

private class Or(val left: Node, val right: Node) : Node() {
    override fun test(target: Any, args: Array<out Any?>) = left.test(target, args) || right.test(target, args)
}

private sealed class Operand {
    abstract fun values(target: Any, args: Array<out Any?>): List<Any?>
}

private class Path(val path: String) : Operand() {
    override fun values(target: Any, args: Array<out Any?>): List<Any?> = ObjectAccess.values(target, path, true)
}

private class Argument(val index: Int) : Operand() {
    override fun values(target: Any, args: Array<out Any?>): List<Any?> {
        // A missing argument throws only when an object is tested, so the same query on an empty
        // store runs without error. Realm Kotlin rejects it as soon as the query is made.
        require(index < args.size) { "Request for argument at index $index but only ${args.size} arguments were given" }
        return listOf(args[index])
    }
}

private class Literal(val value: Any?) : Operand() {
    override fun values(target: Any, args: Array<out Any?>): List<Any?> = listOf(value)
}

private class Comparison(val left: Operand, val op: String, val right: Operand, val caseInsensitive: Boolean) : Node() {
    override fun test(target: Any, args: Array<out Any?>): Boolean {
        val rights = right.values(target, args)
        return left.values(target, args).any { l -> rights.any { r -> holds(l, r) } }
    }

    private fun holds(l: Any?, r: Any?): Boolean = when (op) {
        "==" -> ObjectAccess.same(l, r, !caseInsensitive)
        "!=" -> !ObjectAccess.same(l, r, !caseInsensitive)
        "<" -> l != null && r != null && ObjectAccess.compare(l, r) < 0
        "<=" -> l != null && r != null && ObjectAccess.compare(l, r) <= 0
        ">" -> l != null && r != null && ObjectAccess.compare(l, r) > 0
        ">=" -> l != null && r != null && ObjectAccess.compare(l, r) >= 0
        else -> {
            if (l !is String || r !is String) {
                false
            } else {
                val a = if (caseInsensitive) l.lowercase() else l
                val b = if (caseInsensitive) r.lowercase() else r
                when (op) {
                    "BEGINSWITH" -> a.startsWith(b)
                    "ENDSWITH" -> a.endsWith(b)
                    else -> a.contains(b)
                }
            }
        }
    }
}

private class Parser(private val text: String) {
    private val tokens = tokenize(text)
    private var pos = 0

    fun parse(): Node {
        val node = or()
        if (pos != tokens.size) fail("unexpected '${tokens[pos]}'")
        return node
    }

    private fun or(): Node {
        var node = and()
        while (peekIs("OR") || peekIs("||")) {
            pos++
            node = Or(node, and())
        }
        return node
    }

    private fun and(): Node {
        var node = not()
        while (peekIs("AND") || peekIs("&&")) {
            pos++
            node = And(node, not())
        }
        return node
    }

    private fun not(): Node {
        if (peekIs("NOT") || peekIs("!")) {
            pos++
            return Not(not())
        }
        return primary()
    }

    private fun primary(): Node {
        if (peekIs("(")) {
            pos++
            val node = or()
            expect(")")
            return node
        }
        if (peekIs("TRUEPREDICATE")) {
            pos++
            return Constant(true)
        }
        if (peekIs("FALSEPREDICATE")) {
            pos++
            return Constant(false)
        }
        val left = operand()
        var op = next().uppercase()
        if (op == "=") op = "=="
        if (op == "<>") op = "!="
        if (op !in setOf("==", "!=", "<", "<=", ">", ">=", "BEGINSWITH", "ENDSWITH", "CONTAINS")) fail("unknown operator '$op'")
        var caseInsensitive = false
        if (peekIs("[C]")) {
            pos++
            caseInsensitive = true
        }
        return Comparison(left, op, operand(), caseInsensitive)
    }

    private fun operand(): Operand {
        val token = next()
        return when {
            token.startsWith("$") -> Argument(token.substring(1).toIntOrNull() ?: fail("bad argument '$token'"))
            token.startsWith("'") || token.startsWith("\"") -> Literal(token.substring(1, token.length - 1))
            token.equals("true", true) -> Literal(true)
            token.equals("false", true) -> Literal(false)
            token.equals("null", true) || token.equals("nil", true) -> Literal(null)
            token[0].isDigit() || (token[0] == '-' && token.length > 1) ->
                Literal(token.toLongOrNull() ?: token.toDoubleOrNull() ?: fail("bad number '$token'"))
            else -> Path(token)
        }
    }

    private fun peekIs(word: String) = pos < tokens.size && tokens[pos].equals(word, ignoreCase = true)

    private fun next(): String = if (pos < tokens.size) tokens[pos++] else fail("unexpected end")

    private fun expect(word: String) {
        if (!peekIs(word)) fail("expected '$word'")
        pos++
    }

    private fun fail(message: String): Nothing = throw IllegalArgumentException("Invalid query \"$text\": $message")

    private companion object {
        fun tokenize(text: String): List<String> {
            val tokens = mutableListOf<String>()
            var i = 0
            while (i < text.length) {
                val c = text[i]
                when {
                    c.isWhitespace() -> i++
                    c == '(' || c == ')' -> { tokens += c.toString(); i++ }
                    c == '[' -> {
                        val end = text.indexOf(']', i)
                        require(end > 0) { "Invalid query \"$text\": unclosed '['" }
                        tokens += text.substring(i, end + 1)
                        i = end + 1
                    }
                    c == '\'' || c == '"' -> {
                        val end = text.indexOf(c, i + 1)
                        require(end > 0) { "Invalid query \"$text\": unclosed string" }
                        tokens += text.substring(i, end + 1)
                        i = end + 1
                    }
                    c in "=!<>&|" -> {
                        val two = if (i + 1 < text.length) text.substring(i, i + 2) else ""
                        if (two in setOf("==", "!=", "<=", ">=", "<>", "&&", "||")) {
                            tokens += two
                            i += 2
                        } else {
                            tokens += c.toString()
                            i++
                        }
                    }
                    else -> {
                        var end = i
                        while (end < text.length && (text[end].isLetterOrDigit() || text[end] in "_.$-")) end++
                        require(end > i) { "Invalid query \"$text\": unexpected '$c'" }
                        tokens += text.substring(i, end)
                        i = end
                    }
                }
            }
            return tokens
        }
    }
}
