/*
 * A WinListBehavior whose execute does nothing and which reports the dynamic URL as valid.
 */
package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.fragments.CampaignFragment

open class EmptyBehavior : WinListBehavior
{

  override fun execute(fragment: CampaignFragment)
  {

  }

  override val isInvalidDynamicUrl: Boolean
    get() = false

}
