/*
 * A LiveData that posts the current epoch milliseconds, then waits frequency milliseconds and
 * repeats. The loop starts in the given scope at construction and ends only when that scope is
 * cancelled. postValue lets the loop run off the main thread.
 */
package com.ralnotra.utils

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ObservableTime(scope: CoroutineScope, private val frequency: Long) : LiveData<Long>() {

    private suspend fun updateForever() {
        while (true) {
            postValue(System.currentTimeMillis())
            delay(frequency)
        }
    }

    init {
        scope.launch {
            updateForever()
        }
    }
}
