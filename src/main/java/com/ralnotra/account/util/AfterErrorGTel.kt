package com.ralnotra.account.util

/**
 * Marks an error callback whose failure is reported to global telemetry.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AfterErrorGTel
