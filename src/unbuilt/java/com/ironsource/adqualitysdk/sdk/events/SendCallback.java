/*
 * Listener that SendTask registers with the RequestLoader when it finds no connection; on
 * completion it removes itself and sends the same event and listener back through
 * EventSender2.dispatchEvent.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SendCallback implements CompletionListener {
    public SendTask owner;
    public EncodedString event;
    public MessageListener listener;

    public SendCallback(SendTask owner, EncodedString event, MessageListener listener) {
        this.owner = owner;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        EventSender2.getLoader(this.owner.outer).get().removeListener(this);
        EventSender2.dispatchEvent(new Object[]{owner.outer, event, listener}, -1656317651, 1656317651, (int) System.currentTimeMillis());
    }
}
