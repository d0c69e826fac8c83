/*
 * Checks how McDObserver, CoreObserver and McDFlowableObserver turn RxJava signals into onResponse
 * and onError calls. Recorder keeps each response and the last error. Every source here emits
 * synchronously on subscribe, so the assertions can follow subscribe directly without waiting. An
 * McDException passes through as the same instance, while any other throwable is wrapped with code
 * 0, its message and the original as the cause.
 */
package com.ralnotra.androidsdk.core.observer

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

class ObserverErrorPathTest {

    /**
     * Keeps every response in arrival order, but only the most recent error.
     */
    private class Recorder<T> : McDObserver<T>() {
        val responses = mutableListOf<T>()
        var error: McDException? = null
        override fun onResponse(response: T) {
            responses += response
        }
        override fun onError(exception: McDException) {
            error = exception
        }
    }

    @Test
    fun singleValueAndObservableItemsReachOnResponse() {
        val single = Recorder<String>()
        Single.just("a").subscribe(single)
        val observable = Recorder<Int>()
        // Both items of the Observable reach onResponse, in order.
        Observable.just(1, 2).subscribe(observable)
        assertEquals(listOf("a"), single.responses)
        assertEquals(listOf(1, 2), observable.responses)
    }

    @Test
    fun sdkErrorArrivesAsItIsAndAnyOtherFailureIsWrappedWithoutCode() {
        val sdkError = McDException(-10020)
        val first = Recorder<String>()
        Single.error<String>(sdkError).subscribe(first)
        // The same instance arrives, not a copy.
        assertSame(sdkError, first.error)

        val cause = IOException("offline")
        val second = Recorder<String>()
        Observable.error<String>(cause).subscribe(second)
        // A non-SDK failure gets error code 0, keeps the original as its cause and copies its
        // message.
        assertEquals(0, second.error!!.errorCode)
        assertSame(cause, second.error!!.cause)
        assertEquals("offline", second.error!!.message)
    }

    @Test
    fun appAndFlowableObserversGetTheSameErrorConversion() {
        val cause = IllegalStateException("broken")
        var coreError: McDException? = null
        Single.error<String>(cause).subscribe(object : CoreObserver<String>() {
            override fun onResponse(response: String) {}
            override fun onError(exception: McDException) {
                coreError = exception
            }
        })
        var flowableError: McDException? = null
        val items = mutableListOf<Int>()
        // One item followed by an error: the item is delivered first, and then the error gets the
        // same wrapping as the other observers.
        Flowable.just(1).concatWith(Flowable.error(cause)).subscribe(object : McDFlowableObserver<Int>() {
            override fun onResponse(response: Int) {
                items += response
            }
            override fun onError(exception: McDException) {
                flowableError = exception
            }
            override fun onComplete() {}
        })
        assertSame(cause, coreError!!.cause)
        assertEquals(listOf(1), items)
        assertSame(cause, flowableError!!.cause)
    }
}
