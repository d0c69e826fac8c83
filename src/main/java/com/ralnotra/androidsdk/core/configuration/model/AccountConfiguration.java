package com.ralnotra.androidsdk.core.configuration.model;

/**
 * Settings of the account module (the "account" block of the module configurations).
 */
public class AccountConfiguration {
}
