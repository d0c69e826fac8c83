package com.ralnotra.app.aop

/**
 * Marks a method whose executions are reported to the global telemetry manager; [enabled] false
 * marks one that is left out.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AspectTelemetry(val enabled: Boolean = true)
