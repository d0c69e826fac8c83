package com.ralnotra.androidsdk.core.configuration.model;

/**
 * Settings of the ordering module (the "ordering" block of the module configurations).
 */
public class OrderingConfiguration {
}
