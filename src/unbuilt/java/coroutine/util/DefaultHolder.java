/*
 * Holds a singleton instance, a fixed default Clock and a mutable static Clock config that stays
 * null until it is assigned.
 */
package coroutine.util;

import timing.Clock;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder {

    @NotNull
    public static final DefaultHolder instance = new DefaultHolder();

    public static final Clock defaultConfig = new Clock(17, null, null, null);


    public static Clock config;
}
