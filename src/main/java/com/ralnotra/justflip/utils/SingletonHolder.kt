package com.ralnotra.justflip.utils

/**
 * Builds one instance from the argument given to the first getInstance call and returns that same
 * instance on every later call, ignoring any later arguments.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    // Double-checked locking; the creator is released once the instance exists.
    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }
        return synchronized(this) {
            val existingUnderLock = instance
            if (existingUnderLock != null) {
                existingUnderLock
            } else {
                // creator cannot be null here, because it is cleared only after instance is set,
                // under this same lock.
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
