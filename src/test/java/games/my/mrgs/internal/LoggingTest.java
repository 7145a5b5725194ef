package games.my.mrgs.internal;

import static org.junit.Assert.assertTrue;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.logger.MRGSFileLogger;
import games.my.mrgs.utils.FileUtils;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @Test
    public void linesGoToLogcatAndTheLogFile_andAnEarlierLogIsUploadedThenDeleted() throws Exception {
        File earlier = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mrgservice/logs/mrgs_log_1.log");
        assertTrue(earlier.getParentFile().mkdirs());
        FileUtils.writeFile(earlier.getPath(), "line of an earlier run\n");
        CoreSdk.Server server = new CoreSdk.Server();
        CoreSdk.start(server.host());

        MRGSLog.warning("probe warning");
        assertTrue(ShadowLog.getLogsForTag("MRGService").stream().anyMatch(l -> l.msg.equals("probe warning")));
        File current = ((MRGSFileLogger) InternalLogger.getInstance().fileLogger).fileHandler.currentFile;
        CoreSdk.await(() -> new String(FileUtils.readFile(current), StandardCharsets.UTF_8).contains("WARNING: probe warning"), 5000);

        CoreSdk.await(() -> !earlier.exists(), 20000);
        String upload = URLDecoder.decode(URLDecoder.decode(server.legacy("LogToServer").get(0).getBody().readUtf8(), "UTF-8"), "UTF-8");
        assertTrue(upload.contains("log=line of an earlier run"));
        server.https.shutdown();
    }
}
