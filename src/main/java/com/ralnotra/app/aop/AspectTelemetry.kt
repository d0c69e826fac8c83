package com.ralnotra.app.aop

/**
 * Marks a method whose executions are reported to the global telemetry manager.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AspectTelemetry
