/*
 * Package-private base for the nutrition manager that supplies a factory returning a new
 * NutritionAPIManager on each call.
 */
package com.ralnotra.androidsdk.nutrition;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.nutrition.network.factory.NutritionRequest;
import com.ralnotra.androidsdk.nutrition.network.internal.NutritionAPIManager;

abstract class NutritionManagerExtended extends RootManager {

  public static NutritionRequest createApiManager() {
    return new NutritionAPIManager();
  }

  /**
   * Default constructor.
   */
  public NutritionManagerExtended() {
  }

}
