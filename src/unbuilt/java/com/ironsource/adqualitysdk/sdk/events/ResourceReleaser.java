/*
 * A completion callback that, when run, hands its stored EventSender to the static
 * EventSender.dispatch with fixed selector values.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ResourceReleaser implements CompletionListener {

    public EventSender target;

    public ResourceReleaser(final EventSender target) {
        this.target = target;
    }

    @Override
    public final void run() {
        final EventSender target = this.target;
        EventSender.dispatch(new Object[]{target}, -2071511483, 2071511486, System.identityHashCode(target));
    }
}
