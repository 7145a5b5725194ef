// Stand-in for the Didomi event HideNoticeEvent (io.didomi.sdk.events.HideNoticeEvent).
package io.didomi.sdk.events;

public class HideNoticeEvent
{
}
