package com.ralnotra.oneappdelivery.model

import com.ralnotra.androidsdk.core.McDException

/**
 * A request's result as a screen observes it: loading, its data, or the error it failed with.
 */
data class Resource<out T>(val status: Status, val data: T?, val exception: McDException?, val message: String?) {

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        @JvmStatic
        fun <T> error(exception: McDException?, data: T?, message: String?): Resource<T> =
            Resource(Status.ERROR, data, exception, message)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
