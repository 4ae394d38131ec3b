/*
 * Gives each bindable variable name used by the layouts a fixed integer id from 0 to 22.
 * DataBinderMapperImpl's InnerBrLookup maps the same numbers back to these names, so the two lists
 * must change together.
 */
package com.zaldania.marykay.skinsight.android;

public class BR {
  /**
   * Id 0 is _all, which data binding treats as a change to every property at once rather than to
   * one named variable.
   */
  public static final int _all = 0;

  public static final int alterQuantity = 1;

  public static final int analysis = 2;

  public static final int cardAction = 3;

  public static final int checkCallback = 4;

  public static final int eye_alignment = 5;

  public static final int eyesBean = 6;

  public static final int face_alignment = 7;

  public static final int listener = 8;

  public static final int moreInfoCallback = 9;

  public static final int onSavedAnalysisClickCallback = 10;

  public static final int product = 11;

  public static final int proper_lighting = 12;

  public static final int savedAnalysis = 13;

  public static final int seekbarAction = 14;

  public static final int seekbarListener = 15;

  public static final int showRecommended = 16;

  public static final int showRegimen = 17;

  public static final int skintypeBean = 18;

  public static final int textureBean = 19;

  public static final int total = 20;

  public static final int unevenskintoneBean = 21;

  public static final int wrinklesBean = 22;
}
