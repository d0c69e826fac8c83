package com.ralnotra.androidsdk.offer.network.model;

/**
 * The kinds of loyalty customer event the app can ask about (sent by name); the app names none yet.
 */
public enum LoyaltyEventType {
}
