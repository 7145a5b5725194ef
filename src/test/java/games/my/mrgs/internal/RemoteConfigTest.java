package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
    private static final String CONFIG = "/api/" + CoreSdk.APP_ID + "/config";

    @Test
    public void serverConfigIsReturnedCachedAndReadBackAfterARestart_noneWithoutFileOrAnswer() throws Exception {
        CoreSdk.Server server = new CoreSdk.Server();
        server.answers = r -> CONFIG.equals(r.getPath()) ? new MockResponse().setResponseCode(500) : null;
        CoreSdk.start(server.host());
        CoreSdk.await(() -> server.seen(CONFIG).size() == 1 && TransferManagerV2.sendQueue.isEmpty(), 20000);
        RecordedRequest asked = server.seen(CONFIG).get(0);
        assertEquals("POST", asked.getMethod());
        assertEquals("{\"mobTrackingEnabled\":0}", asked.getBody().readUtf8());
        assertNull(RemoteConfigManager.getInstance().getConfig());

        server.answers = r -> CONFIG.equals(r.getPath())
                ? CoreSdk.Server.json("{\"action\":\"config\",\"response\":{\"bundleId\":\"bundle.of.test\",\"testProject\":true}}") : null;
        CoreSdk.start(server.host());
        CoreSdk.await(() -> RemoteConfigManager.getInstance().getConfig() != null, 20000);
        MRGSConfig config = RemoteConfigManager.getInstance().getConfig();
        assertEquals("bundle.of.test", config.bundleId);
        assertTrue(config.isTestProject);
        File cache = new File(FileUtils.getDir() + "mrgs.remote_config.ini");
        assertFalse(new String(FileUtils.readFile(cache), StandardCharsets.UTF_8).contains("bundle.of.test"));

        // A restart with the server down reads the cached config.
        server.down = true;
        CoreSdk.start(server.host());
        assertEquals("bundle.of.test", RemoteConfigManager.getInstance().getConfig().bundleId);
        server.https.shutdown();
    }
}
