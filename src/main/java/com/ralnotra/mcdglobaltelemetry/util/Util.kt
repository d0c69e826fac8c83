package com.ralnotra.mcdglobaltelemetry.util

object Util {

    private val REFERENCE = Regex("\\{[^{}]*\\}")

    /**
     * An expression holds at least one braced reference and something besides references, e.g.
     * "{PARAM.R.count} > 2"; a value that is only a reference ("{PARAM.user}") is none.
     */
    fun isExpression(value: String?): Boolean {
        if (value == null || !REFERENCE.containsMatchIn(value)) {
            return false
        }
        return value.replace(REFERENCE, "").isNotBlank()
    }

    /** "a.b.c" gives [a, b, c]; null or blank gives null. */
    fun splitStringByDot(value: String?): ArrayList<String>? {
        if (value.isNullOrBlank()) {
            return null
        }
        return ArrayList(value.trim().split("."))
    }
}
