package com.ralnotra.oneappdelivery.model

/**
 * The state of a request whose result a screen observes.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
