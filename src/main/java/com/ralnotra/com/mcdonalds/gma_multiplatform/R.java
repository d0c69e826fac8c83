package com.ralnotra.com.mcdonalds.gma_multiplatform;

public final class R {
  public static final class string {
    public static final int androidx_startup = 2131952606;
  }
}
