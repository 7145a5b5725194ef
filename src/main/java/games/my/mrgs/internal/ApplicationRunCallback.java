/*
 * Turns the device-data map handed to this callback into an applicationRun request and passes it
 * to MRGSTransferManager.dispatch. The session info and the first-launch flag are fixed when the
 * callback is built. The first such request also cancels the start task held in SelfDiagnostics.
 */
package games.my.mrgs.internal;

import androidx.annotation.Nullable;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.diagnostics.DiagnosticsState;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;

public final class ApplicationRunCallback implements MRGSDevice.Callback {
    public final AppInfo sessionInfo;
    public final boolean isFirstLaunch;

    public ApplicationRunCallback(AppInfo sessionInfo, boolean isFirstLaunch) {
        this.sessionInfo = sessionInfo;
        this.isFirstLaunch = isFirstLaunch;
    }

    @Override
    public void callback(@Nullable Object data) {
        // Any other data, including null, is ignored and nothing is sent.
        if (data instanceof MRGSMap) {
            MRGSMap request = new MRGSMap();

            // GET

            MRGSMap params = new MRGSMap("action", "applicationRun");
            request.put("GET", params);

            // POST

            MRGSMap postParams = (MRGSMap) data;

            MRGSMap applicationMap = sessionInfo.buildInfoMap();
            // The key is added only on a first launch; otherwise it is absent rather than 0.
            if (isFirstLaunch) {
                applicationMap.put("isFirstLaunch", 1);
            }

            // The incoming data map itself is extended here and becomes the POST body.
            postParams.addObject("application", applicationMap);

            request.put("POST", postParams);

            DiagnosticsState state = SelfDiagnostics.state;
            // Only the first request cancels appStartTask; later ones leave the diagnostics state
            // alone.
            if (!state.requestCalled) {
                state.requestCalled = true;
                state.handler.removeCallbacks(state.appStartTask);
            }

            MRGSTransferManager.dispatch(request);
        }
    }
}
