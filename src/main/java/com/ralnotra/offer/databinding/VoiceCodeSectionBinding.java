/*
 * Gives typed access to the voice code section's root, divider and two texts, and inflates or
 * binds voice_code_section through the data binding library. Unlike the other section bindings, it
 * does not look its views up: the constructor only stores the four views it is handed, so they are
 * exactly what its caller passes. The overloads supply the default component or a missing parent
 * and end in inflateInternal or the library's bind.
 */
package com.ralnotra.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the voice code section: its root (currentCartPoint), a divider and the drive-thru and code texts; no variables.
 */
public abstract class VoiceCodeSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout currentCartPoint;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView voiceOrScanCodeDriveThruView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView voiceOrScanCodeText;

  /**
   * No lookups or checks happen here, and the base receives only the component, the root and the
   * field count.
   */
  protected VoiceCodeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, androidx.constraintlayout.widget.ConstraintLayout currentCartPoint, com.ralnotra.mcduikit.widget.McDTextView voiceOrScanCodeDriveThruView, com.ralnotra.mcduikit.widget.McDTextView voiceOrScanCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.currentCartPoint = currentCartPoint;
    this.voiceOrScanCodeDriveThruView = voiceOrScanCodeDriveThruView;
    this.voiceOrScanCodeText = voiceOrScanCodeText;
  }

  @NonNull
  public static VoiceCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the inflater unchanged, and attaching needs a non-null
    // parent.
    return ViewDataBinding.<VoiceCodeSectionBinding>inflateInternal(inflater, R.layout.voice_code_section, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceCodeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceCodeSectionBinding>inflateInternal(inflater, R.layout.voice_code_section, null, false, component);
  }

  public static VoiceCodeSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceCodeSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view with this layout, and the library's result is cast to this type.
    return (VoiceCodeSectionBinding)bind(component, view, R.layout.voice_code_section);
  }
}
