/*
 * Holds one value, possibly null, and returns it unchanged through ValueProvider; the field is
 * public, so a reassignment shows up in later getValue calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ValueHolder<T>
  implements ValueProvider<T>
{
  public T value;

  public ValueHolder(T value)
  {
    this.value = value;
  }

  @Override
  public final T getValue()
  {
    return this.value;
  }
}
