/*
 * Sends a GET for the address from d() of a SimpleJsonRequestProvider through one shared OkHttp
 * client, reads a successful body with Gson into the class from e(), and posts the outcome to the
 * main thread. Each failure, whether a bad address, a network error, a non-2xx status or a parse
 * error, reaches the listener's onErrorResponse as a McDException.
 */
package com.ralnotra.mcdcoreapp.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Sends the app's own JSON requests (content that is not part of the SDK's API) and hands the
 * parsed document, or the error, to the listener on the main thread.
 */
class McDRequestManager private constructor() {

    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> processRequest(request: SimpleJsonRequestProvider<T>, listener: McDListener<T>?) {
        val url = request.d()
        val httpRequest = try {
            // A null address becomes an empty string, which the builder rejects with
            // IllegalArgumentException, so the call fails here without touching the network.
            Request.Builder().url(url ?: "").get().build()
        } catch (e: IllegalArgumentException) {
            deliver(listener, null, McDException(-1, e))
            return
        }
        client.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(listener, null, McDException(-1, e))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return for an
                // unsuccessful status.
                response.use {
                    if (!it.isSuccessful) {
                        deliver(listener, null, McDException(it.code))
                        return
                    }
                    try {
                        // Gson turns a null or empty body into null, which is delivered to
                        // onResponse as a success.
                        deliver(listener, gson.fromJson(it.body?.string(), request.e()), null)
                    } catch (e: Exception) {
                        deliver(listener, null, McDException(-1, e))
                    }
                }
            }
        })
    }

    /**
     * With a null listener the request still runs and its outcome is dropped; errors carry a new
     * PerfHttpErrorInfo, successes a null one.
     */
    private fun <T> deliver(listener: McDListener<T>?, response: T?, error: McDException?) {
        if (listener != null) {
            mainHandler.post {
                if (error != null) listener.onErrorResponse(response, error, PerfHttpErrorInfo())
                else listener.onResponse(response, null, null)
            }
        }
    }

    companion object {
        private val instance = McDRequestManager()

        @JvmStatic
        fun getInstance(): McDRequestManager {
            return instance
        }
    }
}
