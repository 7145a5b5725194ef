/*
 * Checks GeoIp lookups through MRGSDevice.getGeoIpInfo against the mock server. Three callers ask
 * while one slowed reply is in flight, and all get the same info object from a single request.
 * Then the cached info is cleared and the server answers 503. The single caller then gets a null
 * info and an MRGSError with code -111, after five requests in all.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSGeoIpInfo;
import games.my.mrgs.MrgsTestSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeoIpTest {
    @Test
    public void everyWaitingCallerGetsTheServersAnswerAndAFailingServerEndsInAnErrorAfterItsRetries() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", true), null, null);
        // The 300 ms body delay keeps the first request open while the other two calls are made,
        // so they wait on it instead of sending their own.
        sdk.answer(r -> r.getPath().contains("/country2"), r -> MrgsTestSdk.json("{\"country\":\"DE\",\"region\":\"BE\",\"city\":\"Berlin\"}")
                .setBodyDelay(300, TimeUnit.MILLISECONDS));
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 3; i++) MRGSDevice.getInstance().getGeoIpInfo((info, error) -> answers.add(new Object[]{info, error}));
        MrgsTestSdk.until(() -> answers.size() == 3);
        MRGSGeoIpInfo info = (MRGSGeoIpInfo) answers.get(0)[0];
        assertEquals("DE/BE/Berlin", info.getCountry() + "/" + info.getRegion() + "/" + info.getCity());
        for (Object[] answer : answers) {
            assertSame(info, answer[0]);
            assertNull(answer[1]);
        }
        // Exactly one request served all three callers.
        assertEquals(1, sdk.await("/country2", 1).size());

        // Clears the cached result so the next call goes to the server again.
        GeoIpFetcher.instance.geoIpInfo = null;
        sdk.answer(r -> r.getPath().contains("/country2"), r -> new MockResponse().setResponseCode(503));
        answers.clear();
        MRGSDevice.getInstance().getGeoIpInfo((result, error) -> answers.add(new Object[]{result, error}));
        MrgsTestSdk.until(() -> answers.size() == 1);
        assertNull(answers.get(0)[0]);
        assertEquals(-111, ((MRGSError) answers.get(0)[1]).getCode());
        // One first try plus four retries. Await asks for five so it waits until all of them have
        // arrived.
        assertEquals(1 + 4, sdk.await("/country2", 5).size());
    }
}
