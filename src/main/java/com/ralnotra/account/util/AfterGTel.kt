package com.ralnotra.account.util

/**
 * Marks a callback whose completion is reported to global telemetry.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AfterGTel
