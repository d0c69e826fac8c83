/*
 * Wraps a result as success with data, loading, or error.
 */
package com.ralnotra.common

sealed class Resource<T>(val data: T? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Loading<T>(val loading: Boolean) : Resource<T>()
    class Error<T>(val error: Throwable?) : Resource<T>()
}
