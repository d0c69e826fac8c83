package com.ralnotra.androidsdk.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose name and members are kept as they are (public entry points of the SDK).
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface KeepClass {
}
