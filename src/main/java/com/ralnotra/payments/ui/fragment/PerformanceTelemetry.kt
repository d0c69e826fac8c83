package com.ralnotra.payments.ui.fragment

/** Marks a method of the payment screens whose run the performance telemetry times. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PerformanceTelemetry
