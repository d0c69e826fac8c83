/*
 * Carries exactly one of a success value or an error, built only through the data or error
 * factories. Callers either branch with either() or test with hasData and isError.
 */
package com.ralnotra.app.campaigns

/**
 * Holds either a data value or an error value and passes whichever is set to its callback.
 */
class Either<D, E>
private constructor(data: D?, error: E?) {
    private val data: D?
    private val error: E?

    fun either(dataFunc: Function<in D>, errorFunc: Function<in E>) {
        // The factories leave the other side null, so at most one callback runs. If data() was
        // given null, neither runs.
        if (null != data) {
            dataFunc.apply(data)
        }
        if (null != error) {
            errorFunc.apply(error)
        }
    }

    fun interface Function<S> {
        fun apply(s: S)
    }

    companion object {
        @JvmStatic
        fun <D, E> data(d: D): Either<D, E> {
            return Either(d, null)
        }

        @JvmStatic
        fun <D, E> error(e: E): Either<D, E> {
            return Either(null, e)
        }

        @JvmStatic
        fun hasData(either: Either<*, *>?): Boolean {
            return null != either && null != either.data
        }

        @JvmStatic
        fun isError(either: Either<*, *>?): Boolean {
            return null != either && null != either.error
        }
    }

    init {
        this.data = data
        this.error = error
    }
}
