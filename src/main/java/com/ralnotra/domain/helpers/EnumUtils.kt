/*
 * Declares an empty class whose companion object has no members.
 */
package com.ralnotra.domain.helpers

class EnumUtils {
    companion object
}
