/*
 * Robolectric test that drives the activity's network layer and checks what NativeEngine records
 * for each request. It sends a POST, a GET with a custom header, an upload from an engine stream
 * and a file download to a local mock server, then a POST to a closed port. After the first four
 * requests it checks the bodies, status, headers, data and the sum of download progress. It also
 * checks that diagnostic log lines appear only while diagnostics are on.
 */
package com.DRATATIA.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrinia.m3.PlatformActivity;

import engine.NativeEngine;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class EngineNetworkTest {
    @Test
    public void engineRequestsReportStatusHeadersBodyAndProgress() throws Exception {
        // Clearing first means get(0) on a call list refers to this test's first call of that
        // name.
        NativeEngine.clear();
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        NetworkBase network = activity.getNetwork();
        byte[] upload = bytes(200_000, 1);
        byte[] pack = bytes(300_000, 2);
        try (MockWebServer server = new MockWebServer()) {
            // MockWebServer answers in queue order, so these must match the order of the requests
            // below: save, level, upload, pack.
            server.enqueue(new MockResponse().setResponseCode(201).setBody("saved"));
            server.enqueue(new MockResponse().addHeader("X-Level", "5").setBody("level data"));
            server.enqueue(new MockResponse().setBody("uploaded"));
            server.enqueue(new MockResponse().setBody(new Buffer().write(pack)));
            // Port 0 lets the OS choose a free port, which server.url then uses.
            server.start(InetAddress.getByName("127.0.0.1"), 0);

            // With diagnostics on, the save request must log a line starting with "***
            // connectStart" under tag net.
            activity.setNetworkDiagnosticsActive(true);
            run(network, network.httpPOST(server.url("/save").toString(), 1, "score=10".getBytes(StandardCharsets.UTF_8)), 1);
            assertEquals("score=10", server.takeRequest().getBody().readUtf8());
            assertEquals("201", NativeEngine.calls("reportResponse").get(0).first);
            assertTrue(ShadowLog.getLogsForTag("net").stream().anyMatch(log -> log.msg.startsWith("*** connectStart")));

            NetworkRequest get = network.httpGET(server.url("/level").toString(), 2);
            get.setHeader("X-Client", "m3");
            run(network, get, 2);
            RecordedRequest level = server.takeRequest();
            assertEquals("GET", level.getMethod());
            assertEquals("m3", level.getHeader("X-Client"));
            assertTrue(NativeEngine.calls("reportHeader").stream().anyMatch(c -> c.handle == 2 && "X-Level".equals(c.first) && "5".equals(c.second)));
            assertEquals("level data", new String(NativeEngine.calls("reportData").stream().filter(c -> c.handle == 2).findFirst().get().data, StandardCharsets.UTF_8));

            // Stream handle 33 holds the 200,000 upload bytes; the request must read all of them
            // and then close that handle.
            NativeEngine.putStream(33, upload);
            run(network, network.httpPOSTStream(server.url("/upload").toString(), 3, 33), 3);
            assertArrayEquals(upload, server.takeRequest().getBody().readByteArray());
            assertEquals(33, NativeEngine.calls("closeStream").get(0).handle);

            File target = new File(activity.getFilesDir(), "packs/level.bin");
            run(network, network.httpDownloadFile(server.url("/pack").toString(), 4, target.getPath()), 4);
            assertArrayEquals(pack, Files.readAllBytes(target.toPath()));
            // Each progress report carries a byte count as text; the counts must sum to the
            // 300,000 pack bytes, so no chunk may be reported twice.
            assertEquals(pack.length, NativeEngine.calls("reportDownloadProgress").stream().mapToInt(c -> Integer.parseInt(c.first)).sum());
        }

        activity.setNetworkDiagnosticsActive(false);
        ShadowLog.clear();
        int closedPort;
        // Binding and then closing a socket yields a local port with no listener, so the POST
        // fails with ConnectException.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        run(network, network.httpPOST("http://127.0.0.1:" + closedPort + "/save", 5, new byte[1]), 5);
        assertTrue(NativeEngine.calls("reportErrorRequest").get(0).first.startsWith("failure: java.net.ConnectException"));
        // With diagnostics off and the log cleared, no line may start with "***".
        assertTrue(ShadowLog.getLogsForTag("net").stream().noneMatch(log -> log.msg.startsWith("***")));
    }

    /** Starts the request and calls process() as the engine does each frame until it is done. */
    private static void run(NetworkBase network, NetworkRequest request, long tag) throws InterruptedException {
        assertTrue(request.start());
        // Allows up to 1000 frames with 5 ms sleeps, about 5 seconds plus processing, before the
        // request counts as stuck.
        for (int frame = 0; frame < 1000; frame++) {
            network.process();
            for (String end : new String[] {"reportCompletedRequest", "reportErrorRequest"}) {
                // A report's handle equals the tag given to the request factory; for example, 3
                // for the upload.
                if (NativeEngine.calls(end).stream().anyMatch(call -> call.handle == tag)) return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("request " + tag + " did not finish");
    }

    private static byte[] bytes(int size, long seed) {
        byte[] content = new byte[size];
        // A fixed seed makes the content repeatable, and seeds 1 and 2 keep the upload and pack
        // bytes different.
        new Random(seed).nextBytes(content);
        return content;
    }
}
