/*
 * Gives typed access to the missed_log_visit_faq_section layout: three step LinearLayouts and an
 * expandable FAQ list. Each is a final field, set once from the views the concrete subclass finds
 * by id. Callers can inflate the layout into a parent or bind an already inflated view. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the ones
 * that take one.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ralnotra.mcduikit.widget.McDExpandableListView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the steps and questions of logging a missed visit (missed_log_visit_faq_section).
 */
public abstract class MissedLogVisitFaqSectionBinding extends ViewDataBinding {
  @NonNull
  public final McDExpandableListView faqExpandableListView;

  @NonNull
  public final LinearLayout stepOneLayout;

  @NonNull
  public final LinearLayout stepThreeLayout;

  @NonNull
  public final LinearLayout stepTwoLayout;

  /**
   * Parameters arrive in the order list, step one, step three, step two, which is not step order.
   * A subclass must pass its views in exactly this sequence, or the fields get swapped views.
   */
  protected MissedLogVisitFaqSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, McDExpandableListView faqExpandableListView, LinearLayout stepOneLayout, LinearLayout stepThreeLayout, LinearLayout stepTwoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqExpandableListView = faqExpandableListView;
    this.stepOneLayout = stepOneLayout;
    this.stepThreeLayout = stepThreeLayout;
    this.stepTwoLayout = stepTwoLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static MissedLogVisitFaqSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissedLogVisitFaqSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MissedLogVisitFaqSectionBinding>inflateInternal(inflater, R.layout.missed_log_visit_faq_section, root, attachToRoot, component);
  }

  public static MissedLogVisitFaqSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissedLogVisitFaqSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (MissedLogVisitFaqSectionBinding)bind(component, view, R.layout.missed_log_visit_faq_section);
  }
}
