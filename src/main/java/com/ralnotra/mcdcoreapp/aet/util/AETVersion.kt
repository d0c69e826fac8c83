package com.ralnotra.mcdcoreapp.aet.util

/**
 * A dotted version number ("8.6.9") of the AET content, compared part by part; a missing part
 * counts as 0, so "8.6" equals "8.6.0", and no version at all counts as 0.
 */
class AETVersion private constructor(private val parts: List<Int>) : Comparable<AETVersion?> {

    override fun compareTo(other: AETVersion?): Int {
        val otherParts = other?.parts ?: emptyList()
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(otherParts.getOrElse(i) { 0 })
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }

    companion object {
        /** Null for a missing, empty or non-numeric version. */
        @JvmStatic
        fun parse(version: String?): AETVersion? {
            if (version.isNullOrBlank()) {
                return null
            }
            val parts = version.trim().split(".").map { it.toIntOrNull() ?: return null }
            return AETVersion(parts)
        }
    }
}
