// Stand-in for the Didomi event HidePreferencesEvent (io.didomi.sdk.events.HidePreferencesEvent).
package io.didomi.sdk.events;

public class HidePreferencesEvent
{
}
