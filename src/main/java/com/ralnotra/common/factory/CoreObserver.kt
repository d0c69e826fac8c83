package com.ralnotra.common.factory

/**
 * The app's observer of SDK streams: an Observable's items and a Single's value go to onResponse,
 * failures go to onError as an McDException (see [CoreValueObserver]).
 */
abstract class CoreObserver<T> : CoreValueObserver<T>()
