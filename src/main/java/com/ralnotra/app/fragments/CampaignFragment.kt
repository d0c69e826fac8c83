package com.ralnotra.app.fragments

import androidx.fragment.app.Fragment

/**
 * The screen of one campaign page. Page items take it as the host they act on; its members come
 * with the holders and behaviours that call them.
 */
open class CampaignFragment : Fragment()
