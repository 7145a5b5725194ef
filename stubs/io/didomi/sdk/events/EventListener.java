// Stand-in for the Didomi event listener base class (io.didomi.sdk.events.EventListener).
package io.didomi.sdk.events;

public class EventListener
{
    public void consentChanged(ConsentChangedEvent event) {}

    public void hideNotice(HideNoticeEvent event) {}

    public void hidePreferences(HidePreferencesEvent event) {}
}
