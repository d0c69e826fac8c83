/*
 * Declares how the ordering manager checks fragment types and launches screens, including the
 * order wall, from a screen name, an Intent and a Context.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralnotra.mcdcoreapp.common.AppCoreConstants;

public interface Order2ManagerDataSourceInteractor {

  boolean checkFragmentType(Fragment mExcludedFragment, int pageNumber);

  /**
   * The two launch overloads differ only in the last parameter, a boolean or an
   * AppCoreConstants.AnimationType, and both name it removeCallbackHandlers.
   */
  void launch(String screen, Intent bundle, Context context, int myItemsType, boolean removeCallbackHandlers);

  void launch(String screen, Intent bundle, Context context, int myItemsType, AppCoreConstants.AnimationType removeCallbackHandlers);

  void launchOrderWall(Context context, Intent intent);
}
