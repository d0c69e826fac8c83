package com.ralnotra.mcdcoreapp.common.fragment

/** The loyalty legal links that the loyalty screens open through AccountProfileInteractor.launch. */
object WebLinkConst {
    const val LOYALTY_OPT_IN_NOTICE = "LOYALTY_OPT_IN_NOTICE_LINK"
    const val LOYALTY_FINANCIAL_INCENTIVE = "LOYALTY_FINANCIAL_INCENTIVE_LINK"
}
