/*
 * Declares the view handles of the search toolbar layout and the static ways to obtain them. The
 * handles are a constraint container, the Toolbar, two image views and a title text view, all
 * public final and fixed once in the constructor. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones. Those inflate or
 * bind this layout's id through ViewDataBinding, and the concrete subclass maps the views.
 */
package com.ralnotra.orderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.orderv2.R;

/**
 * Binding of the search toolbar: the toolbar with its back button, title and search icon.
 */
public abstract class ToolbarSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootToolbar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar searchToolbar;

  @NonNull
  public final android.widget.ImageView toolbarBackButton;

  @NonNull
  public final android.widget.ImageView toolbarSearchIcon;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText;

  /**
   * Only a subclass can call this, with views it has mapped, and the final fields are never
   * reassigned afterwards.
   */
  protected ToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootToolbar, androidx.appcompat.widget.Toolbar searchToolbar, android.widget.ImageView toolbarBackButton, android.widget.ImageView toolbarSearchIcon, com.ralnotra.mcduikit.widget.McDTextView toolbarTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootToolbar = rootToolbar;
    this.searchToolbar = searchToolbar;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarSearchIcon = toolbarSearchIcon;
    this.toolbarTitleText = toolbarTitleText;
  }

  /**
   * attachToRoot false with a root keeps the toolbar detached but gives it layout parameters from
   * that root.
   */
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarSearchBinding>inflateInternal(inflater, R.layout.toolbar_search, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached.
   */
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarSearchBinding>inflateInternal(inflater, R.layout.toolbar_search, null, false, component);
  }

  /**
   * Wraps an existing toolbar view instead of inflating one.
   */
  public static ToolbarSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarSearchBinding)bind(component, view, R.layout.toolbar_search);
  }
}
