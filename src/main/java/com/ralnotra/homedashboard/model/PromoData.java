package com.ralnotra.homedashboard.model;

/**
 * The "data" block of the marketing banner, which its promotions share; the app reads none of its
 * fields.
 */
public class PromoData {
}
