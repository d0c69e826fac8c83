/*
 * Runs JavaScript in one process-wide WebView and turns each callback result string into a Kotlin
 * value. getInstance creates the single instance with JavaScript enabled. Each evaluate call
 * suspends until the WebView calls back, then resumes with the parsed value.
 */
package com.ralnotra.javascript

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("SetJavaScriptEnabled")
class JavaScriptEvaluatorImpl private constructor(context: Context) : WebView(context), JavaScriptEvaluator {

    private val scope = CoroutineScope(CoroutineName("js-processing"))

    /**
     * Only the scope's coroutine name is added here; the scope sets no dispatcher, so the code
     * keeps running on the caller's dispatcher.
     */
    override suspend fun evaluateJs(js: String) = withContext(scope.coroutineContext) {
        evaluateScript(js)
    }

    /**
     * The result string must be an integer literal; toInt throws for anything else, for example
     * "null" or "1.5".
     */
    override suspend fun evaluateInteger(js: String): Int = suspendCoroutine {
        evaluateJavascript(js) { s ->
            it.resume(s.toInt())
        }
    }

    /**
     * toBoolean gives true only for "true" in any letter case, so "null", "1" or an error all
     * resume with false.
     */
    private suspend fun evaluateScript(script: String): Boolean  = suspendCoroutine {
        evaluateJavascript(script) { s ->
            it.resume(s.toBoolean())
        }
    }

    companion object {
        @Volatile
        private var instance: JavaScriptEvaluatorImpl? = null

        fun getInstance(context: Context): JavaScriptEvaluatorImpl {
            // Double-checked locking on the companion: only the first call's context builds the
            // WebView, and later calls ignore their context.
            instance = instance ?: synchronized(JavaScriptEvaluatorImpl) {
                instance ?: JavaScriptEvaluatorImpl(context).also {
                    // Enable JS
                    it.settings.javaScriptEnabled = true
                    instance = it
                }
            }
            return instance as JavaScriptEvaluatorImpl
        }
    }
}
