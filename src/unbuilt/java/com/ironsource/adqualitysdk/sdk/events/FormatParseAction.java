/*
 * Converts the String in the first list element into an enum constant with
 * InneractiveCallbacks.parseFormat and returns it; a non-String element fails the cast before
 * parsing.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class FormatParseAction implements AdFunction.Action {
    public FormatParseAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        String str = (String) list.get(0);
        int i = InneractiveCallbacks.stateLow + 17;
        InneractiveCallbacks.stateHigh = i % 128;
        int i1 = i % 2;
        Enum format = InneractiveCallbacks.parseFormat(str);
        // stateLow is read again, so only this write decides stateHigh; stateLow 0 ends with
        // stateHigh 39.
        int i2 = InneractiveCallbacks.stateLow + 39;
        InneractiveCallbacks.stateHigh = i2 % 128;
        int i3 = i2 % 2;
        return format;
    }
}
