/*
 * Follows transfer requests through MRGSTransferManager. A request is posted with a signed URL,
 * and its answer reaches the listener registered under its action. While the server is down, the
 * request stays queued and is written encrypted to sendBuf.buf when the activity goes to the
 * background. The listener turns each outcome into text in a list that the until waits poll.
 * Resuming with the server up sends the queued request, and the first one is not sent again.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.login.n_2;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.utils.FileUtils;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    @Test
    public void requestIsPostedWithItsHashAnswered_andKeptEncryptedWhileTheServerIsDown() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        sdk.start(MrgsTestSdk.params("77", "s3cret", false), null, null);
        ServiceImpl service = (ServiceImpl) MRGService.getInstance();
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        // The listener adds to this list while the until polls read it, so a list built for
        // concurrent access is used.
        List<String> answers = new CopyOnWriteArrayList<>();
        service.addTransferListener("Probe", new MRGSTransferManager.TransferListener() {
            @Override
            public void onSuccess(MRGSMap params, String response) {
                // A success becomes the POST value, a space and the raw response, e.g. first
                // {"action":"Probe","response":"OK"}.
                answers.add(((MRGSMap) params.get("POST")).get("value") + " " + response);
            }

            @Override
            public void onFailure(MRGSMap request, String error, MRGSMap params) {
                answers.add("failed");
            }
        });

        MRGSTransferManager.dispatch(probe("first"));
        MrgsTestSdk.until(() -> answers.size() == 1);
        assertEquals("first {\"action\":\"Probe\",\"response\":\"OK\"}", answers.get(0));
        RecordedRequest sent = sdk.requests(MrgsTestSdk.action("Probe")).get(0);
        String path = sent.getPath();
        int hashAt = path.indexOf("&hash=");
        // The signed GET part is the query between the /pub/api.php? prefix and &hash=.
        String get = path.substring("/pub/api.php?".length(), hashAt);
        // The body is a form field POST= holding the encoded map; dropping the prefix and decoding
        // once gives the text the hash covers.
        String post = URLDecoder.decode(sent.getBody().readUtf8().substring("POST=".length()), "UTF-8");
        assertTrue(get.contains("action=Probe&") && post.contains("value=first"));
        // The hash is the md5 of GET part, "&", POST text, "&" and the secret, and it is found
        // after the six characters of &hash=.
        assertEquals(AppUtils.md5(get + "&" + post + "&s3cret"), path.substring(hashAt + 6));

        // Server down: the request fails, stays queued and is saved, encrypted, when the app goes to the background.
        sdk.down = true;
        MRGSTransferManager.dispatch(probe("second"));
        MrgsTestSdk.until(() -> answers.contains("failed"));
        // Pausing and stopping the only activity puts the app in the background, which starts the
        // save.
        app.pause().stop();
        File saved = new File(FileUtils.getDirectory() + "sendBuf.buf");
        MrgsTestSdk.until(saved::exists);
        byte[] data = FileUtils.readFile(saved);
        // ISO-8859-1 maps each byte to one character, so a plain "second" anywhere in the bytes
        // would be found.
        assertFalse(new String(data, StandardCharsets.ISO_8859_1).contains("second"));
        // Decrypting with the key from n_2 reveals the value, which shows the file is encrypted
        // rather than merely encoded.
        assertTrue(new String(AppUtils.decrypt(data, n_2.e(n_2.d).getBytes(), true), StandardCharsets.ISO_8859_1).contains("second"));

        // The server answers again: the request goes out once, the first was not sent again.
        sdk.down = false;
        app.restart().resume();
        MrgsTestSdk.until(() -> answers.contains("second {\"action\":\"Probe\",\"response\":\"OK\"}"));
        assertEquals(2, sdk.requests(MrgsTestSdk.action("Probe")).size());
    }

    /**
     * The GET part names the action, which picks the request sent and the listener registered as
     * Probe; the POST part carries the value.
     */
    private static MRGSMap probe(String value) {
        MRGSMap request = new MRGSMap();
        request.put("GET", new MRGSMap("action", "Probe"));
        request.put("POST", new MRGSMap("value", value));
        return request;
    }
}
