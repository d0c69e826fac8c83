/*
 * Wraps the Material theme so that each call to MCDTheme is also reported to global telemetry.
 * MCDTheme builds a join point from a file-level static part and passes it to
 * mcdThemeWithTelemetry. That function composes the theme, then logs the execution when a manager
 * exists.
 */
package com.ralnotra.account.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@Composable
fun MCDTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // As a top-level function it has no this or target, so both are null; the argument array
    // carries darkTheme and content.
    mcdThemeWithTelemetry(darkTheme,content, Factory            .makeJP(mcdThemeJoinPoint, null, null, arrayOf<Any>(darkTheme,
        content)) as ProceedingJoinPoint, AspectLogging.aspectOf())
}

@Composable
private fun doMCDTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit, joinPoint: JoinPoint
) {
    MaterialTheme(
        typography = Typography(),
        content = content
    )
}

// Applies the theme, then reports its execution to telemetry when a manager is available.
@Composable
private fun mcdThemeWithTelemetry(
    darkTheme: Boolean,
    content: @Composable () -> Unit,
    proceedingJoinPoint: ProceedingJoinPoint,
    logging: AspectLogging
): Any? {
    // The theme is composed before the manager lookup, so content appears whether or not telemetry
    // is available.
    doMCDTheme(darkTheme, content, proceedingJoinPoint)
    val gtManager: GTManager? = McDTelemetryManager.gtManager
    if (gtManager != null) {
        gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }
    return null
}

/**
 * Set when the file's class is initialized, before MCDTheme can run, so the static part is not
 * null when makeJP reads it.
 */
private var mcdThemeJoinPoint: JoinPoint.StaticPart = Factory(
    "Theme.kt",
    Class.forName("com.ralnotra.account.view.ThemeKt")
).let { factory ->
    factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
            "19",
            "MCDTheme",
            "com.ralnotra.account.view.ThemeKt",
            "boolean:kotlin.jvm.functions.Function2:androidx.compose.runtime.Composer:int:int",
            "darkTheme:content:\$composer:\$changed:arg4",
            "",
            "void"
        ), 0
    )
}
