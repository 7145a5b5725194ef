/*
 * Checks that the remote config is fetched from the test server, cached in a file whose text does
 * not show the config values, and read back from that cache when a later start finds the server
 * down. Each of the three steps calls start, which makes a fresh MrgsTestSdk, sets how the config
 * path answers and starts the service. RemoteConfigManager's singleton holds whatever config was
 * loaded.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.utils.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

import mrgs.remoteconfig.MRGSConfig;
import mrgs.remoteconfig.RemoteConfigManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String CONFIG = "/api/77/config";

    /** A new process (its server echoing the legacy actions, down or answering the config request so), then MRGService.service. */
    private static MrgsTestSdk start(boolean down, MockResponse config) throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        sdk.down = down;
        // Every request to the config path gets this same response object; the third start passes
        // null together with down set to true.
        sdk.answer(MrgsTestSdk.path(CONFIG), r -> config);
        return sdk.start(MrgsTestSdk.params("77", "s3cret", false), null, null);
    }

    @Test
    public void serverConfigIsReturnedCachedAndReadBackAfterARestart_noneWithoutFileOrAnswer() throws Exception {
        MrgsTestSdk sdk = start(false, new MockResponse().setResponseCode(500));
        // Waits until exactly one config request is recorded and the TransferManagerV2 send queue
        // is empty, so the checks below see the finished first attempt.
        MrgsTestSdk.until(() -> sdk.requests(MrgsTestSdk.path(CONFIG)).size() == 1 && TransferManagerV2.sendQueue.isEmpty());
        RecordedRequest asked = sdk.requests(MrgsTestSdk.path(CONFIG)).get(0);
        assertEquals("POST", asked.getMethod());
        assertEquals("{\"mobTrackingEnabled\":0}", asked.getBody().readUtf8());
        // A 500 answer with nothing cached before leaves no config at all.
        assertNull(RemoteConfigManager.getInstance().getConfig());

        start(false, MrgsTestSdk.json("{\"action\":\"config\",\"response\":{\"bundleId\":\"bundle.of.test\",\"testProject\":true}}"));
        MrgsTestSdk.until(() -> RemoteConfigManager.getInstance().getConfig() != null);
        MRGSConfig config = RemoteConfigManager.getInstance().getConfig();
        assertEquals("bundle.of.test", config.bundleId);
        assertTrue(config.isTestProject);
        File cache = new File(FileUtils.getDir() + "mrgs.remote_config.ini");
        // The cache must not hold the bundle id as plain UTF-8 text, so the config is stored in
        // some other form.
        assertFalse(new String(FileUtils.readFile(cache), StandardCharsets.UTF_8).contains("bundle.of.test"));

        // A restart with the server down reads the cached config.
        start(true, null);
        // No answer is set and the server is down, so the bundle id can only come from the cache
        // written by the second start.
        assertEquals("bundle.of.test", RemoteConfigManager.getInstance().getConfig().bundleId);
    }
}
