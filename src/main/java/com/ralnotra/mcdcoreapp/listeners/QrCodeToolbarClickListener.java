package com.ralnotra.mcdcoreapp.listeners;

/**
 * A screen told when the toolbar's QR code icon is tapped, before the QR code screen opens.
 */
public interface QrCodeToolbarClickListener {

    void onToolbarQrCodeClick();
}
