/*
 * Holds a flag and three ints with getters. FieldScanner reads the flag to choose collectFields
 * over a plain declared-field scan, and reads getFirst as the number of superclasses to include.
 * The nested helper's static block only runs the empty init and ViewConfiguration queries whose
 * results are discarded.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class ViewConfig extends BridgeBase {
  public final int getFirst() {
    return this.first;
  }
  public final int getSecond() {
    return this.second;
  }
  public final int getThird() {
    return this.third;
  }
  public final boolean isFlag() {
    return this.flag;
  }
  public boolean flag;
  public int first;
  public int second;

  public abstract static class ViewConfigHelper extends BridgeBase {
    static {
      init();
      ViewConfiguration.getTouchSlop();
      ViewConfiguration.getKeyRepeatDelay();
      ViewConfiguration.getScrollBarSize();
      ViewConfiguration.getWindowTouchSlop();
      TextUtils.indexOf("", "");
    }
    public static void init() {
    }
  }
  public int third;
}
