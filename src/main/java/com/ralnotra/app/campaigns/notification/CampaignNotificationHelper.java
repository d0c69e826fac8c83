/*
 * Final class with no fields, constructors or methods declared.
 */
package com.ralnotra.app.campaigns.notification;

public final class CampaignNotificationHelper {
}
