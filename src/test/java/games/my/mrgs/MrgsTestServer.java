/*
 * Starts a MockWebServer on a free localhost port, serving HTTPS with one certificate generated
 * once per JVM. Before the first server starts, that certificate is made trusted everywhere the
 * JVM looks by default: the default SSLContext, HttpsURLConnection's default socket factory, and
 * the javax.net.ssl trust-store properties.
 */
package games.my.mrgs;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The MRGS server for tests: okhttp's MockWebServer over HTTPS on localhost, with its certificate
 * trusted by this JVM's default TLS setup (the SDK forces https). Point the SDK at it with
 * MRGService.getInstance().setHost(server.host()).
 */
public final class MrgsTestServer {
    /**
     * A single certificate is shared by all instances because trust is installed only once. A new
     * certificate per server would not be trusted.
     */
    private static final HeldCertificate LOCALHOST = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
    /**
     * Read and set only inside the synchronized trustLocalhost, so concurrent constructors install
     * trust once.
     */
    private static boolean s_trusted = false;

    public final MockWebServer server = new MockWebServer();

    public MrgsTestServer() throws Exception {
        trustLocalhost();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(LOCALHOST).build().sslSocketFactory(), false);
        // Port 0 lets the system choose a free port; host() reads the chosen one back.
        server.start(InetAddress.getByName("localhost"), 0);
    }

    /** host:port, as setHost takes it. */
    public String host() {
        return "localhost:" + server.getPort();
    }

    public void shutdown() throws Exception {
        server.shutdown();
    }

    private static synchronized void trustLocalhost() throws Exception {
        // Later servers reuse the trust already installed.
        if (s_trusted) return;
        HandshakeCertificates client = new HandshakeCertificates.Builder().addTrustedCertificate(LOCALHOST.certificate()).build();
        // Covers code that uses the JVM's default TLS context, such as the SDK's HTTPS
        // connections.
        SSLContext.setDefault(client.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty key store that holds only the localhost certificate.
        store.load(null, null);
        store.setCertificateEntry("localhost", LOCALHOST.certificate());
        File file = File.createTempFile("mrgs-trust", ".jks");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        // The file-based trust store covers code that builds its own trust managers from the
        // standard system properties instead of the default context.
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
        s_trusted = true;
    }
}
