package com.ralnotra.offer.dealdetail;

import com.ralnotra.mcdcoreapp.view.BaseView;

/**
 * The offer detail screen, as its presenter (OffersDetailPresenterImpl) shows to it.
 */
public interface OffersDetailsView extends BaseView {
}
