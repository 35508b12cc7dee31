package cn.alvoza.mvvm;

/**
 * What the data binding compiler generates for this library's layout variables.
 */
public class BR {
  /**
   * Zero means every variable, so a change notice with 0 refreshes all bindings.
   */
  public static final int _all = 0;

  public static final int errorVM = 1;
}
