package com.ralnotra.app.strategy

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import okhttp3.OkHttpClient

/**
 * The network clients of the app's campaign parts: one Volley queue for file downloads, and
 * OkHttp builders for the campaign APIs.
 */
object NetworkStrategy {

    private var requestQueue: RequestQueue? = null

    /**
     * The queue is made once, on the application context, and shared by every download.
     */
    @JvmStatic
    @Synchronized
    fun getRequestQueue(context: Context): RequestQueue {
        return requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
    }

    @JvmStatic
    fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }
}
