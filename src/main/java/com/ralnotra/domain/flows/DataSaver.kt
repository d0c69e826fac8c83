package com.ralnotra.domain.flows

/**
 * Keeps one value of type T across app starts: save(null) forgets it, load() gives it back or
 * null.
 */
interface DataSaver<T> {
    fun save(data: T?)

    fun load(): T?
}
