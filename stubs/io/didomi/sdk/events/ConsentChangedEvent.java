// Stand-in for the Didomi event ConsentChangedEvent (io.didomi.sdk.events.ConsentChangedEvent).
package io.didomi.sdk.events;

public class ConsentChangedEvent
{
}
