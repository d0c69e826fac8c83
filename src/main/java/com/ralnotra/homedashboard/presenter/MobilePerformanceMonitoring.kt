package com.ralnotra.homedashboard.presenter

/**
 * Marks a callback whose run the performance monitoring records.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class MobilePerformanceMonitoring
