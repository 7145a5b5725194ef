/*
 * Checks the SDK logger. A warning goes to logcat under the MRGService tag, and also into the file
 * logger's current file, prefixed with WARNING:. A log file left from an earlier run is sent in a
 * LogToServer request and then deleted.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertTrue;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MrgsTestSdk;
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
        // mkdirs must create the directory, so the test starts with no other log files present.
        assertTrue(earlier.getParentFile().mkdirs());
        FileUtils.writeFile(earlier.getPath(), "line of an earlier run\n");
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        sdk.start(MrgsTestSdk.params("77", "s3cret", false), null, null);

        MRGSLog.warning("probe warning");
        assertTrue(ShadowLog.getLogsForTag("MRGService").stream().anyMatch(l -> l.msg.equals("probe warning")));
        File current = ((MRGSFileLogger) InternalLogger.getInstance().fileLogger).fileHandler.currentFile;
        // The logger's current file is read on each poll, since lines reach the file after the
        // logcat call returns.
        MrgsTestSdk.until(() -> new String(FileUtils.readFile(current), StandardCharsets.UTF_8).contains("WARNING: probe warning"));

        MrgsTestSdk.until(() -> !earlier.exists());
        // The body is decoded twice because the log text is URL-encoded twice inside it.
        String upload = URLDecoder.decode(URLDecoder.decode(sdk.requests(MrgsTestSdk.action("LogToServer")).get(0).getBody().readUtf8(), "UTF-8"), "UTF-8");
        assertTrue(upload.contains("log=line of an earlier run"));
    }
}
