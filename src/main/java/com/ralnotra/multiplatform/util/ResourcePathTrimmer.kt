/*
 * File-private function object that strips every leading and trailing slash, so "/img/a/" becomes
 * "img/a".
 */
package com.ralnotra.multiplatform.util

private object ResourcePathTrimmer : (String) -> CharSequence {
    override fun invoke(path: String): CharSequence = path.trim('/')
}
