/*
 * Checks that a string stored with share_data can be read back directly and through the content
 * provider at its shared_data URI, and that other URIs read nothing.
 */
package com.alrinia.m3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedDataCommandsTest {
    private static final String URI = "content://com.sellevan.m3.android.dataprovider/shared_data";

    @Test
    public void sharedStringIsStoredAndReadThroughTheProvider() {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        // Before anything is shared, the provider query answers an empty string rather than null.
        assertEquals("", activity.processPlatformExtension("query_shared_data", URI));
        assertEquals("true", activity.processPlatformExtension("share_data", "{\"level\":12}"));
        assertEquals("{\"level\":12}", activity.processPlatformExtension("get_my_shared_data", ""));
        assertEquals("{\"level\":12}", activity.processPlatformExtension("query_shared_data", URI));

        // An empty URI, an extra path suffix and an unknown authority all answer an empty string.
        assertEquals("", activity.processPlatformExtension("query_shared_data", ""));
        assertEquals("", activity.processPlatformExtension("query_shared_data", URI + "_other"));
        assertEquals("", activity.processPlatformExtension("query_shared_data", "content://com.example.unknown.dataprovider/shared_data"));
    }
}
