/*
 * Gives every binding variable a fixed int id that bindings and adapters pass when they set a
 * variable; _all, at 0, signals that every property changed.
 */
package com.elbetia.assistant;

/** What the data binding compiler would generate for the variables used in the layouts. */
public class BR {
  public static final int _all = 0;
  public static final int commonHeaderViewModel = 2;
  public static final int component = 3;
  public static final int lIsSpeed = 11;
  public static final int lSpeedRestSeconds = 12;
  public static final int onClickListener = 14;
  public static final int selectTag = 15;
  public static final int viewModel = 17;
}
