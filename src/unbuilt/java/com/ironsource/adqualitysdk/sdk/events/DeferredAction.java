/*
 * Callback that runs a stored action on its own args list, with itself temporarily placed first in
 * that list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class DeferredAction
        implements Callback {
    public List args;
    public ActionRunner action;
    public DataSource source;
    public Context2 context;

    public DeferredAction(Context2 context, DataSource source, ActionRunner action, ArrayList args) {
        // The list is kept, not combined with anything, and invoke edits it in place, so it must
        // be mutable.
        this.args = args;
        this.action = action;
        this.source = source;
        this.context = context;
    }

    @Override
    public final void invoke() {
        // the callback itself is passed as the first argument
        args.add(0, this);
        action.build(source, context, args);
        // Removing the callback restores the list for the next invoke. If build throws, this
        // removal is skipped and the callback stays at index 0.
        args.remove(0);
    }
}
