package com.ralnotra.offer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the deal's details (id_at_cod_details_section), included in the ID at the counter code screen; it binds its detailsLayout view and no variables.
 */
public class IdAtCodDetailsSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View detailsLayout;

  protected IdAtCodDetailsSectionBinding(@Nullable Object _bindingComponent, @NonNull View _root) {
    super(_bindingComponent, _root, 0);
    this.detailsLayout = _root.findViewById(R.id.detailsLayout);
  }

  @NonNull
  public static IdAtCodDetailsSectionBinding bind(@NonNull View view) {
    return new IdAtCodDetailsSectionBinding(null, view);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
