/*
 * Declares suspending calls that run JavaScript and return a Boolean or Int result.
 */
package com.ralnotra.javascript

interface JavaScriptEvaluator {
    suspend fun evaluateJs(js: String): Boolean
    suspend fun evaluateInteger(js: String): Int
}
