/*
 * Forwards ViewPager page selections to the deal details fragment, which updates metadata, records
 * the selection and loads that coupon's details.
 */
package com.ralnotra.app.bonus.ui

internal class BonusDealDetailsPageListener(val fragment: BonusDealDetailsFragment) : androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (fragment.metadata != null) {
            fragment.updateMetadata(position, fragment.getPageMetadata())
        }

        fragment.notifyPageSelected(position)

        // Pages past the coupon list and the already selected page are skipped, so reselecting
        // page 2 while 2 is stored reloads nothing.
        if (position < fragment.pagerAdapter.getCoupons().size && position != fragment.getSelectedPosition()) {
            fragment.updateSelectedPosition(position)
            fragment.loadCouponDetails(fragment.pagerAdapter.getCoupons()[position], null, null, null)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
