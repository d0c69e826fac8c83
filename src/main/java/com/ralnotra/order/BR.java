package com.ralnotra.order;

/**
 * Binding variable ids of this package's layouts; each equals its key in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int fragment = 2;

  public static final int availablePOD = 3;

  public static final int adapter = 4;

  public static final int orderPLPViewModel = 5;

  public static final int layoutManager = 6;
}
