/*
 * Covers both ways of starting the SDK: from code with MRGServiceParams, and from the
 * MRGService.xml asset through the appId and secret overload. The code path must reject an empty
 * secret and store the params in ConfigStore and in SharedPreferences. It must also create the
 * GDPR and analytics modules in that order, start the transfer thread, request the remote config
 * and write its log to files. The asset path must throw IllegalArgumentException and stay
 * uninitialized when assets are empty, and otherwise end with the same config.
 */
package games.my.mrgs.internal;

import static games.my.mrgs.MrgsTestSdk.path;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.config.ConfigStore;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitialisationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fromCodeStoresTheParamsCreatesTheModulesAndStartsLoggerAndTransfers() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        try {
            // An empty appSecret is refused at init, with the message checked below.
            MRGServiceParams.init("123", "", MRGSPlatform.ANDROID);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("MRGS appSecret cannot be null or empty", e.getMessage());
        }
        MRGServiceParams params = MRGServiceParams.init("123", "secret", MRGSPlatform.ANDROID);
        MRGService.service(app, params, Collections.emptyList(), null);

        ServiceImpl service = (ServiceImpl) MRGService.getInstance();
        assertTrue(service.isInitialized());
        assertEquals("123", ConfigStore.INSTANCE.params.getAppId());
        // ConfigStore holds a different object from the params passed in.
        assertNotSame(params, ConfigStore.INSTANCE.params);
        assertTrue(app.getSharedPreferences("MRGService", 0).contains("service_params"));
        List<String> modules = new ArrayList<>();
        // Collects the simple class names in the registry's order, so the list compares equal only
        // when both modules are present in this order.
        for (Object module : service.moduleRegistry.modules) modules.add(module.getClass().getSimpleName());
        assertEquals(Arrays.asList("MRGSGDPRModule", "MRGSAnalyticsModule"), modules);
        assertTrue(MRGSTransferManager.transferThread.isAlive());
        // The V2 thread asks for the remote config; the file logger writes the SDK's log lines.
        sdk.await(path("/api/123/config"), 1);
        assertTrue(logText().contains("initialization MRGService!"));
    }

    @Test
    public void fromTheXmlAssetLikeFromCodeAndFailsWithoutIt() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        // A context whose AssetManager is new and empty, so the MRGService.xml asset cannot be
        // read.
        ContextWrapper noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        try {
            MRGService.service(noAssets, "123", "secret", null);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Couldn't read MRGService.xml config!"));
        }
        // A failed asset read leaves the SDK uninitialized.
        assertFalse(MRGService.getInstance().isInitialized());

        MRGService.service(app, "123", "secret", null);
        assertTrue(MRGService.getInstance().isInitialized());
        // The platform, which this overload is not given, ends as ANDROID, and the secret is the
        // one passed in.
        assertEquals(MRGSPlatform.ANDROID, ConfigStore.INSTANCE.params.getPlatform());
        assertEquals("secret", ConfigStore.INSTANCE.params.getAppSecret());
        sdk.await(path("/api/123/config"), 1);
    }

    /**
     * Re-reads every file under mrgservice/logs every 100 ms until the init line shows up or 10
     * seconds pass, because the file logger writes on its own schedule. A missing directory counts
     * as no files. Returns the text from the last read, so the caller's assertion shows what was
     * there.
     */
    private String logText() throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        StringBuilder text = new StringBuilder();
        while (System.currentTimeMillis() < deadline && text.indexOf("initialization MRGService!") < 0) {
            Thread.sleep(100);
            // Cleared each round so text from an earlier read is not counted twice.
            text.setLength(0);
            File[] files = new File(app.getFilesDir(), "mrgservice/logs").listFiles();
            for (File file : files == null ? new File[0] : files) text.append(new String(Files.readAllBytes(file.toPath())));
        }
        return text.toString();
    }
}
