/*
 * Extends the OkHttp network layer so that POST requests made while diagnostics are active log
 * their connection lifecycle. The constructor rebuilds the inherited client with this class as its
 * event-listener factory. While active, httpPOST returns requests tagged with
 * POSTDiagnosticsRequest. create() hands those calls the shared logging listener and every other
 * call EventListener.NONE. The listener logs DNS, connect and TLS handshake events.
 */
package com.sellevan.common;

import dramerex.i6;
import dramerex.n;

import com.DRATATIA.Log;
import com.DRATATIA.net.NetworkOkHttp;
import com.DRATATIA.net.NetworkRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

class NetworkDiagnostics extends NetworkOkHttp implements EventListener.Factory {
  private boolean m_active = false;
  /**
   * A single listener instance serves every diagnostic call and keeps no per-call state.
   */
  private final EventListener DIAGNOSTICS_LISTENER = new DiagnosticsEventsListener();

  public NetworkDiagnostics() {
    // The superclass constructor has already built m_client, so this replaces it with a copy that
    // uses this factory.
    m_client = m_client.newBuilder().eventListenerFactory(this).build();
  }

  @Override
  public EventListener create(Call call) {
    // The lookup returns null for any request not built by POSTDiagnosticsRequest.
    POSTDiagnosticsRequest diagnostics_request = call.request().tag(POSTDiagnosticsRequest.class);
    if (diagnostics_request != null) {
      return DIAGNOSTICS_LISTENER;
    }
    return EventListener.NONE;
  }

  @Override
  public NetworkRequest httpPOST(String url, long id, byte[] data) {
    // The flag only affects POSTs created after it changes. Requests that already exist keep or
    // lack their tag.
    if (m_active) {
      return new POSTDiagnosticsRequest(url, id, data);
    }
    return super.httpPOST(url, id, data);
  }

  public void setActive(boolean active) { m_active = active; }

  public class POSTDiagnosticsRequest extends NetworkOkHttp.POSTRequest {
    public POSTDiagnosticsRequest(String url, long id, byte[] data) {
      super(url, id, data);
      // This tag, keyed by the class, is what create() looks for.
      m_request_builder.tag(POSTDiagnosticsRequest.class, this);
    }
  }

  public class DiagnosticsEventsListener extends EventListener {
    private void logEvent(Call call, String str) {
      // Each event is logged at info level under the "net" tag, prefixed with "***".
      Log.i("net", "*** " + str);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
        Protocol protocol, IOException ioe) {
      logEvent(call, "connectFailed " + inetSocketAddress + " " + proxy + " " + protocol + " " + ioe);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
      logEvent(call, "connectStart " + inetSocketAddress + " proxy: " + proxy);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
      logEvent(call, i6.s("dnsEnd ", domainName, " -> ").append(inetAddressList.toString()).toString());
    }

    @Override
    public void dnsStart(Call call, String domainName) {
      logEvent(call, n.k("dnsStart ", domainName));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
      logEvent(call, "secureConnectEnd " + handshake.toString());
    }

    @Override
    public void secureConnectStart(Call call) {
      logEvent(call, "secureConnectStart");
    }
  }
}
