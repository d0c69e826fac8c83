package com.ralnotra.androidsdk.core.factory;

/**
 * Marks a module manager whose operations raise the SDK events (such as sign-in and sign-out)
 * that the registered {@link McDEventListener}s receive.
 */
public interface EventProvider {
}
