/*
 * Decodes a URL-encoded route string as UTF-8, turning plus signs into spaces.
 */
package com.ralnotra.orderv2.navigation

import java.net.URLDecoder

fun String.decodeRoute(): String = URLDecoder.decode(this, "utf-8")
