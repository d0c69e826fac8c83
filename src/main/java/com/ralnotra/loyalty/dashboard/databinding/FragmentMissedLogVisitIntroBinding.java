/*
 * Declares the views and included FAQ section that the intro screen's binding exposes, keeps the
 * view model in mVm, and offers static methods to inflate or bind the layout. Subclasses pass the
 * mapped views into the constructor in its parameter order and implement setVm. The included
 * section is tied to this binding as soon as it is constructed.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;
import com.ralnotra.loyalty.dashboard.viewmodel.LogMissedVisitViewModel;
import com.ralnotra.mcduikit.widget.McDTextView;

/**
 * Binding of the log-a-missed-visit intro screen (fragment_missed_log_visit_intro): its texts,
 * image, steps and questions, terms link and buttons; the buttons call the view model (vm).
 */
public abstract class FragmentMissedLogVisitIntroBinding extends ViewDataBinding {
  /**
   * The subclass wires this button to the view model's receipt-details action.
   */
  @NonNull
  public final McDTextView logAMissedVisitEnterReceiptDetailsButton;

  /**
   * Included binding for the steps-and-questions section; the constructor registers it as
   * contained in this binding.
   */
  @NonNull
  public final MissedLogVisitFaqSectionBinding logAMissedVisitFaqSection;

  @NonNull
  public final McDTextView logAMissedVisitIntroScreenBottomButton;

  /**
   * The image, title and subtitle have ids only; no expression writes to them.
   */
  @NonNull
  public final ImageView logAMissedVisitIntroScreenImage;

  @NonNull
  public final McDTextView logAMissedVisitIntroScreenSubTitle;

  @NonNull
  public final McDTextView logAMissedVisitIntroScreenTitle;

  @NonNull
  public final McDTextView logAMissedVisitTncLink;

  @Bindable
  protected LogMissedVisitViewModel mVm;

  protected FragmentMissedLogVisitIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, McDTextView logAMissedVisitEnterReceiptDetailsButton, MissedLogVisitFaqSectionBinding logAMissedVisitFaqSection, McDTextView logAMissedVisitIntroScreenBottomButton, ImageView logAMissedVisitIntroScreenImage, McDTextView logAMissedVisitIntroScreenSubTitle, McDTextView logAMissedVisitIntroScreenTitle, McDTextView logAMissedVisitTncLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logAMissedVisitEnterReceiptDetailsButton = logAMissedVisitEnterReceiptDetailsButton;
    this.logAMissedVisitFaqSection = logAMissedVisitFaqSection;
    // Setting this binding as the container routes the FAQ binding's rebind requests through this
    // one.
    setContainedBinding(this.logAMissedVisitFaqSection);
    this.logAMissedVisitIntroScreenBottomButton = logAMissedVisitIntroScreenBottomButton;
    this.logAMissedVisitIntroScreenImage = logAMissedVisitIntroScreenImage;
    this.logAMissedVisitIntroScreenSubTitle = logAMissedVisitIntroScreenSubTitle;
    this.logAMissedVisitIntroScreenTitle = logAMissedVisitIntroScreenTitle;
    this.logAMissedVisitTncLink = logAMissedVisitTncLink;
  }

  /**
   * The implementation stores the model and schedules a rebind. A null model leaves the three
   * clickable texts without listeners.
   */
  public abstract void setVm(@Nullable LogMissedVisitViewModel vm);

  /**
   * Returns the last model set, or null if none has been.
   */
  @Nullable
  public LogMissedVisitViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates the intro layout into the given parent with the default component.
   */
  @NonNull
  public static FragmentMissedLogVisitIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissedLogVisitIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMissedLogVisitIntroBinding>inflateInternal(inflater, R.layout.fragment_missed_log_visit_intro, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentMissedLogVisitIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissedLogVisitIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FragmentMissedLogVisitIntroBinding)bind(component, view, R.layout.fragment_missed_log_visit_intro);
  }
}
