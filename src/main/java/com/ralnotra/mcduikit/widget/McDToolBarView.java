package com.ralnotra.mcduikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.ralnotra.mcduikit.R;
import com.ralnotra.mcduikit.widget.util.ToolBarViewType;

/**
 * The app's toolbar: a left icon (back or close) or left text button, a centre area (title, the
 * restaurant-order header, the header logo, the location search, or the check-in progress
 * tracker), and on the right the loyalty points and QR code, the "Get help" link, Save, Reset or
 * a right text button, the search and basket icons and the right icon. Its children carry the ids
 * that the screens look up (mcdBackNavigationButton, toolbarTitleText, toolbarRightButton, ...).
 * <p>
 * The one-letter methods (A, B, C, F ... L, x) are named as the base activity calls them.
 */
public class McDToolBarView extends FrameLayout {

    private final ImageView leftIcon;
    private final McDTextView leftText;
    private final McDTextView title;
    private final McDTextView roaHeaderText;
    private final ImageView headerIcon;
    private final McDTextView locationSearch;
    private final ProgressStateTracker progressTracker;
    private final View loyaltyLayout;
    private final McDTextView loyaltyPoints;
    private final View loyaltySeparator;
    private final ImageView loyaltyQRCode;
    private final ImageView loyaltyQRCodeArrow;
    private final McDTextView getHelpLink;
    private final McDTextView saveText;
    private final McDTextView resetText;
    private final McDTextView rightText;
    private final ImageView searchIcon;
    private final ImageView basketIcon;
    private final ImageView rightIcon;

    /** Icons handed to {@link #setIcon} and shown by {@link #refreshView}. */
    @DrawableRes
    private int pendingLeftIcon;
    private String pendingLeftDescription;
    @DrawableRes
    private int pendingRightIcon;
    private String pendingRightDescription;

    public McDToolBarView(Context context) {
        this(context, null);
    }

    public McDToolBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public McDToolBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mcduikit_toolbar_view, this, true);
        leftIcon = findViewById(R.id.mcdBackNavigationButton);
        leftText = findViewById(R.id.toolbarLeftText);
        title = findViewById(R.id.toolbarTitleText);
        roaHeaderText = findViewById(R.id.toolbarRoaHeaderText);
        headerIcon = findViewById(R.id.toolbarCenterImageIcon);
        locationSearch = findViewById(R.id.toolbarLocationSearch);
        progressTracker = findViewById(R.id.toolbarProgressTracker);
        loyaltyLayout = findViewById(R.id.toolbarLoyaltyLayout);
        loyaltyPoints = findViewById(R.id.toolbarLoyaltyPoints);
        loyaltySeparator = findViewById(R.id.separator);
        loyaltyQRCode = findViewById(R.id.toolbarLoyaltyQRCode);
        loyaltyQRCodeArrow = findViewById(R.id.iv_qr_code_arrow);
        getHelpLink = findViewById(R.id.toolbarGetHelpLink);
        saveText = findViewById(R.id.toolbar_save);
        resetText = findViewById(R.id.toolbarResetText);
        rightText = findViewById(R.id.toolbarRightText);
        searchIcon = findViewById(R.id.toolbarSearchIcon);
        basketIcon = findViewById(R.id.toolbarBasketIcon);
        rightIcon = findViewById(R.id.toolbarRightButton);
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    // ---- left and right icons

    public ImageView getLeftIconView() {
        return leftIcon;
    }

    private ImageView iconFor(ToolBarViewType type) {
        return type == ToolBarViewType.RIGHT_ICON ? rightIcon : leftIcon;
    }

    /** Shows the icon in the given slot with its spoken description. */
    public void setIconWithDescription(@DrawableRes int icon, String description, ToolBarViewType type) {
        updateIconWithDescription(icon, description, type);
        iconFor(type).setVisibility(View.VISIBLE);
        if (type == ToolBarViewType.LEFT_ICON) {
            leftText.setVisibility(View.GONE);
        } else if (type == ToolBarViewType.RIGHT_ICON) {
            rightText.setVisibility(View.GONE);
            resetText.setVisibility(View.GONE);
        }
    }

    /** Changes the slot's image and description and leaves it shown or hidden as it is. */
    public void updateIconWithDescription(@DrawableRes int icon, String description, ToolBarViewType type) {
        ImageView view = iconFor(type);
        view.setImageResource(icon);
        view.setContentDescription(description);
        view.setTag(type);
    }

    /** Keeps an icon for the slot; {@link #refreshView} shows it. */
    public void setIcon(@DrawableRes int icon, String description, ToolBarViewType type) {
        if (type == ToolBarViewType.RIGHT_ICON) {
            pendingRightIcon = icon;
            pendingRightDescription = description;
        } else {
            pendingLeftIcon = icon;
            pendingLeftDescription = description;
        }
    }

    /** Shows the icons kept by {@link #setIcon}. */
    public void refreshView() {
        if (pendingLeftIcon != 0) {
            setIconWithDescription(pendingLeftIcon, pendingLeftDescription, ToolBarViewType.LEFT_ICON);
        }
        if (pendingRightIcon != 0) {
            setIconWithDescription(pendingRightIcon, pendingRightDescription, ToolBarViewType.RIGHT_ICON);
        }
    }

    /** Shows or hides the shadow the toolbar casts on the content below it. */
    public void setShadowVisible(boolean visible) {
        setOutlineProvider(visible ? ViewOutlineProvider.BACKGROUND : null);
    }

    @Nullable
    public String getLeftIconContentDescription() {
        CharSequence description = leftIcon.getContentDescription();
        return description == null ? null : description.toString();
    }

    public void hideLeftButton() {
        leftIcon.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    public void setRightIconVisible(boolean visible) {
        rightIcon.setVisibility(visibleIf(visible));
    }

    /** Shows the search icon, in the right-hand search slot or, for LEFT_ICON, in the left slot. */
    public void setSearchIconAndDescription(@DrawableRes int icon, String description, ToolBarViewType type) {
        ImageView view = type == ToolBarViewType.LEFT_ICON ? leftIcon : searchIcon;
        view.setImageResource(icon);
        view.setContentDescription(description);
        view.setVisibility(View.VISIBLE);
    }

    public void setSearchClickListener(@Nullable View.OnClickListener listener) {
        searchIcon.setOnClickListener(listener);
    }

    // ---- basket

    public void showBasketIcon() {
        basketIcon.setVisibility(View.VISIBLE);
    }

    public void hideBasketIcon() {
        basketIcon.setVisibility(View.GONE);
    }

    /** Light icons for a dark (immersive) header: the basket and right icons are tinted white. */
    public void applyImmersiveCartIcon() {
        ColorStateList white = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.mcduikit_toolbar_immersive));
        ImageViewCompat.setImageTintList(basketIcon, white);
        ImageViewCompat.setImageTintList(rightIcon, white);
    }

    /** Gives a text shown on the toolbar (e.g. the basket price) the toolbar's text colour. */
    public void setLightTextTheme(@Nullable TextView textView) {
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mcduikit_toolbar_text));
        }
    }

    // ---- title and header

    public void showTitle(boolean show) {
        title.setVisibility(visibleIf(show));
    }

    public void hideTitle() {
        showTitle(false);
    }

    public void setTitleVisible(boolean visible) {
        showTitle(visible);
    }

    /** Shows the title in the given text appearance. */
    public void setTitleWithStyle(@Nullable String text, @StyleRes int style) {
        TextViewCompat.setTextAppearance(title, style);
        title.setText(text);
        roaHeaderText.setVisibility(View.GONE);
        showTitle(true);
    }

    /** The title in the given text appearance (the screens' "speedee" header title). */
    public void K(@Nullable String text, @StyleRes int style) {
        setTitleWithStyle(text, style);
    }

    /** A styled (spannable) title in the given text appearance. */
    public void J(@Nullable SpannableStringBuilder text, @StyleRes int style) {
        TextViewCompat.setTextAppearance(title, style);
        title.setText(text);
        roaHeaderText.setVisibility(View.GONE);
        showTitle(true);
    }

    /** The restaurant-order header text in place of the title. */
    public void F(@Nullable String text) {
        roaHeaderText.setText(text);
        roaHeaderText.setVisibility(View.VISIBLE);
        showTitle(false);
    }

    /** Shows or hides the title (header text view). */
    public void L(boolean show) {
        showTitle(show);
    }

    public void setToolBarTitleContentDescription(@Nullable String description) {
        title.setContentDescription(description);
    }

    /** Lets accessibility services land on the title and moves their focus there. */
    public void enableHeaderFocus() {
        title.setFocusable(true);
        title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public ImageView getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(@DrawableRes int icon) {
        headerIcon.setImageResource(icon);
    }

    /** The logo in the centre; 0 clears it. */
    public void setMyMcDLogoIcon(@DrawableRes int icon) {
        headerIcon.setImageResource(icon);
    }

    public void setHeaderIconEnabled(boolean enabled) {
        headerIcon.setEnabled(enabled);
        headerIcon.setClickable(enabled);
    }

    /** Shows or hides the header logo in the centre. */
    public void x(boolean show) {
        headerIcon.setVisibility(visibleIf(show));
    }

    public void setToolbarIconVisibility(boolean visible) {
        x(visible);
    }

    /** Shows or hides the location search in the centre. */
    public void A(boolean show) {
        locationSearch.setVisibility(visibleIf(show));
    }

    // ---- text buttons

    private void showTextButton(McDTextView button, @StringRes int text, @StyleRes int style, @Nullable View.OnClickListener listener) {
        TextViewCompat.setTextAppearance(button, style);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    /** A text button in place of the left icon. */
    public void G(@StringRes int text, @StyleRes int style, int color, @Nullable View.OnClickListener listener) {
        showTextButton(leftText, text, style, listener);
        leftText.setTextColor(color);
        leftIcon.setVisibility(View.GONE);
    }

    /** A text button in place of the right icon. */
    public void I(@StringRes int text, @StyleRes int style, int color, @Nullable View.OnClickListener listener) {
        showTextButton(rightText, text, style, listener);
        rightText.setTextColor(color);
        rightIcon.setVisibility(View.GONE);
    }

    /** The Reset button on the right, in the given appearance and typeface. */
    public void H(@StyleRes int style, @Nullable View.OnClickListener listener, @Nullable Typeface typeface) {
        showTextButton(resetText, R.string.mcduikit_toolbar_reset, style, listener);
        if (typeface != null) {
            resetText.setTypeface(typeface);
        }
        rightIcon.setVisibility(View.GONE);
    }

    public void setSaveText(@StringRes int text) {
        saveText.setText(text);
        saveText.setVisibility(View.VISIBLE);
    }

    public void setGetHelpLinkVisibility(boolean visible) {
        getHelpLink.setVisibility(visibleIf(visible));
    }

    public void setGetHelpLinkListener(@Nullable View.OnClickListener listener) {
        getHelpLink.setOnClickListener(listener);
    }

    // ---- loyalty

    /** Shows or hides the loyalty points balance. */
    public void B(boolean show) {
        loyaltyPoints.setVisibility(visibleIf(show));
        updateLoyaltyLayout();
    }

    /** Shows or hides the loyalty QR code (with its arrow and separator). */
    public void C(boolean show) {
        loyaltyQRCode.setVisibility(visibleIf(show));
        loyaltyQRCodeArrow.setVisibility(visibleIf(show));
        loyaltySeparator.setVisibility(visibleIf(show));
        updateLoyaltyLayout();
    }

    private void updateLoyaltyLayout() {
        boolean any = loyaltyPoints.getVisibility() == View.VISIBLE || loyaltyQRCode.getVisibility() == View.VISIBLE;
        loyaltyLayout.setVisibility(visibleIf(any));
    }

    public void setLoyaltyPointBalance(String balance) {
        loyaltyPoints.setText(balance);
    }

    public void setLoyaltyPointBalanceDescription(String description) {
        loyaltyPoints.setContentDescription(description);
    }

    public void setLoyaltyPointBalanceListener(@Nullable View.OnClickListener listener) {
        loyaltyPoints.setOnClickListener(listener);
    }

    public void setLoyaltyQRCodeListener(@Nullable View.OnClickListener listener) {
        loyaltyQRCode.setOnClickListener(listener);
        loyaltyQRCodeArrow.setOnClickListener(listener);
    }

    // ---- progress tracker

    public void setProgressTrackerState(ProgressStateTracker.ProgressState state) {
        progressTracker.setProgressState(state);
    }

    /** Shows the state given to {@link #setProgressTrackerState}. */
    public void updateProgressTracker() {
        progressTracker.updateProgressState();
    }

    /** The tracker back at its first step. */
    public void resetProgressTracker() {
        progressTracker.reset();
    }

    /** Hides the tracker when {@code hidden} is true and shows it (in place of the title) when false. */
    public void setProgressTrackerVisibility(boolean hidden) {
        progressTracker.setVisibility(visibleIf(!hidden));
        if (!hidden) {
            showTitle(false);
        }
    }

    public void hideProgressTracker() {
        setProgressTrackerVisibility(true);
    }

    public boolean isProgressStateViewVisible() {
        return progressTracker.getVisibility() == View.VISIBLE;
    }

    public ImageView getProgressTrackerFirstStateDotView() {
        return progressTracker.getFirstStateDotView();
    }

    public ImageView getProgressTrackerSecondStateDotView() {
        return progressTracker.getSecondStateDotView();
    }

    public ImageView getProgressTrackerThirdStateDotView() {
        return progressTracker.getThirdStateDotView();
    }

    // ---- the whole toolbar

    /** Shows or hides the left icon, the title and the right icon together. */
    public void setToolBarItemsVisible(boolean visible) {
        int visibility = visibleIf(visible);
        leftIcon.setVisibility(visibility);
        title.setVisibility(visibility);
        rightIcon.setVisibility(visibility);
    }

    public void updateToolbarState(boolean visible) {
        setToolBarItemsVisible(visible);
    }

    /** Shows or hides what sits on the right: loyalty, search, basket and the right icon. */
    public void setToolbarActionsVisible(boolean visible) {
        int visibility = visibleIf(visible);
        loyaltyLayout.setVisibility(visibility);
        searchIcon.setVisibility(visibility);
        basketIcon.setVisibility(visibility);
        rightIcon.setVisibility(visibility);
    }

    public void setToolBarVisible(boolean visible) {
        setVisibility(visibleIf(visible));
    }

    public void setToolbarVisible(boolean visible) {
        setToolBarVisible(visible);
    }

    /** Lets accessibility services reach the toolbar's items, or hides them all from them. */
    public void setToolBarAccessibilityEnabled(boolean enabled) {
        setImportantForAccessibility(enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
}
