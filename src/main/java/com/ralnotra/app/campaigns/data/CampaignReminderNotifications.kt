/*
 * Serializable holder of three optional reminder data entries, readable from outside but with
 * setters private to the class.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class CampaignReminderNotifications : Serializable {
	var instant: NotificationReminderData? = null
		private set
	
	var collect: NotificationReminderData? = null
		private set
	
	var jackpot: NotificationReminderData? = null
	private set
}
