package com.ralnotra.androidsdk.core.configuration.model;

/**
 * A certificate that connections are pinned to (handed in as the "authCert" SDK parameter).
 */
public class PinningInfo {
}
