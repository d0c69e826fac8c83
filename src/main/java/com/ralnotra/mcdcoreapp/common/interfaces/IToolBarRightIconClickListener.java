package com.ralnotra.mcdcoreapp.common.interfaces;

import android.widget.ImageView;

/**
 * Told when the toolbar's right icon is tapped.
 */
public interface IToolBarRightIconClickListener {

    void onClick(ImageView toolbarRightIcon);
}
