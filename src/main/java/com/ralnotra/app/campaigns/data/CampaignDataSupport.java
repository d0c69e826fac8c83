/*
 * Final class with no fields, constructors or methods declared.
 */
package com.ralnotra.app.campaigns.data;

public final class CampaignDataSupport {
}
