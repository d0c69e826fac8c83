/*
 * Fixed int ids for data-binding variable names, one constant per name, numbered without gaps from
 * 0 to 62. A layout variable is bound through the id whose name matches it exactly, so renaming or
 * renumbering a constant changes which variable a binding call sets.
 */
package com.ralnotra.orderv2;

/**
 * Binding variable ids of this package's layouts; each equals its key in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * _all, id 0, is the data binding library's id for a change to every property at once rather
   * than to one named variable.
   */
  public static final int _all = 0;

  /**
   * Ids 1 to 53 follow the names in ASCII order, so the capitalised OrderPDPModel sorts ahead of
   * every lower-case name and pODSelectionMade sorts ahead of the pdp names.
   */
  public static final int OrderPDPModel = 1;

  public static final int accesibilityAbbreviationView = 2;

  public static final int accesibilityNameView = 3;

  public static final int accesibilityView = 4;

  /**
   * accessibilityView (5) and accesibilityView (4) differ by one letter and are separate ids; each
   * layout variable binds only through the id of its exact spelling.
   */
  public static final int accessibilityView = 5;

  public static final int adapter = 6;

  public static final int availablePODItem = 7;

  public static final int callback = 8;

  public static final int callbacks = 9;

  public static final int cartProduct = 10;

  public static final int categoryTitle = 11;

  public static final int choiceIndex = 12;

  public static final int choiceType = 13;

  public static final int deliveryVM = 14;

  public static final int dimensionAbbreviation = 15;

  public static final int dimensionName = 16;

  public static final int dimensionNameValue = 17;

  public static final int fulFillmentSelectionVM = 18;

  public static final int isDimensionProductOutage = 19;

  public static final int isItemFocused = 20;

  public static final int isOnOutage = 21;

  public static final int isProductOutage = 22;

  public static final int itemAnimator = 23;

  public static final int itemDecoration = 24;

  public static final int layoutManager = 25;

  public static final int listener = 26;

  public static final int loyaltyOptInViewModel = 27;

  public static final int orderCancellationClickListener = 28;

  public static final int orderPLPViewModel = 29;

  public static final int pODSelectionMade = 30;

  public static final int pdpChoiceViewModelv2 = 31;

  public static final int pdpFragment = 32;

  public static final int pdpMealFragmentv2 = 33;

  public static final int pdpMealViewModel = 34;

  /**
   * pdpMealViewModelv2 (35) and pdpMealViewModel (34) are likewise distinct ids, set
   * independently.
   */
  public static final int pdpMealViewModelv2 = 35;

  public static final int pdpViewModel = 36;

  public static final int pickupVM = 37;

  public static final int placeItemVM = 38;

  public static final int plpViewModel = 39;

  public static final int position = 40;

  public static final int product = 41;

  public static final int quantity = 42;

  public static final int rootFragment = 43;

  public static final int rootMealFragment = 44;

  public static final int rootMealViewModel = 45;

  public static final int rootPdpViewModel = 46;

  public static final int shimmerImageView = 47;

  public static final int shimmerImageViewPDP = 48;

  public static final int showCustomize = 49;

  public static final int summaryModel = 50;

  public static final int uberEtaFeeVm = 51;

  public static final int unavailablePODItem = 52;

  public static final int viewModel = 53;

  /**
   * From 54 the ids are appended out of name order; the run stays gapless only if the next name
   * added takes 63.
   */
  public static final int isMobileOrderAndPay = 54;

  public static final int selected = 55;

  public static final int item = 56;
  public static final int fragment = 57;
  public static final int productFacade = 58;
  public static final int heroImageContainer = 59;
  public static final int heroImageMode = 60;
  public static final int boundView = 61;
  public static final int contentLayout = 62;
}
