package com.cr.nxjyz_android;

/**
 * Ids of the data-binding variables of this module's layouts, as the data-binding compiler
 * numbers them (the same ids DataBinderMapperImpl.InnerBrLookup names).
 */
public class BR {
  /**
   * Id 0 stands for "all variables changed".
   */
  public static final int _all = 0;

  public static final int viewModel = 1;
}
