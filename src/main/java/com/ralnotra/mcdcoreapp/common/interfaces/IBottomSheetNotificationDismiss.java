package com.ralnotra.mcdcoreapp.common.interfaces;

/**
 * Told when the notification shown over a bottom sheet has gone.
 */
public interface IBottomSheetNotificationDismiss {

    void onNotificationDismiss();
}
