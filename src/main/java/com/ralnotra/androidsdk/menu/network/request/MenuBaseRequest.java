/*
 * Base for menu requests: each request reports the menu module held by the MenuManager singleton,
 * and its request name is whatever getQueryType returns.
 */
package com.ralnotra.androidsdk.menu.network.request;

import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.menu.MenuManager;

public abstract class MenuBaseRequest<T> extends MWBaseRequest<T> {

  public abstract String getQueryType();

  @Override
  public Module getModule() {
    return MenuManager.getInstance().getModule();
  }

  /**
   * Final, so a subclass names its request only by implementing getQueryType.
   */
  @Override
  public final String getRequestName() {
    return getQueryType();
  }
}
