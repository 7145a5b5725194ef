/*
 * Pairs a dispatch target with a cancellable and requires that exactly one of them is non-null.
 * The second constructor uses a bit mask to null out either argument before the check.
 */
package concurrency.core;

import dispatch.DispatchTarget;

public final class ExclusiveTargets {
    public final DispatchTarget first;
    public final Cancellable second;

    public ExclusiveTargets(DispatchTarget target, Cancellable cancellable) {
        this.first = target;
        this.second = cancellable;
        // Exactly one of the two must be set.
        boolean valid = true;
        if ((cancellable != null) == (target != null)) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public ExclusiveTargets(DispatchTarget target, CancelCallback cancelCallback, int i) {
        // Bit 1 drops the target and bit 2 drops the callback. For example, i=1 with only a
        // callback set passes the check, while i=3 nulls both and throws.
        this((i & 1) != 0 ? null : target, (i & 2) != 0 ? null : cancelCallback);
    }
}
