/*
 * Receives the outcome of the checkIntegration server request, records it on the shared
 * IntegrationChecker, and hands the built IntegrationCheckResult to an optional consumer. Both
 * outcomes first remove this listener from the service's checkIntegration listener list, so each
 * instance handles one response. On success the JSON body is also parsed into IntegrationSettings,
 * which go to the module manager before the result is built.
 */
package app.integration;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.ModuleManager;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.utils.MRGSJson;
import games.my.mrgs.utils.optional.Consumer;

import java.util.List;

public final class IntegrationCheckCallback implements MRGSTransferManager.TransferListener {
    /**
     * May be null; both handlers then only log the result.
     */
    public final Consumer callback;
    public final IntegrationChecker integrationChecker;
    public final MRGServiceParams params;
    public final ModuleManager settingsContainer;

    public IntegrationCheckCallback(IntegrationChecker integrationChecker, ModuleManager moduleManager, MRGServiceParams params, Consumer consumer) {
        this.integrationChecker = integrationChecker;
        this.settingsContainer = moduleManager;
        this.params = params;
        this.callback = consumer;
    }

    @Override
    public final void onFailure(MRGSMap map, String message, MRGSMap responseMap) {
        // Failure records only the message; checked, settingsLoaded and settings keep their
        // previous values.
        this.integrationChecker.responseMessage = message;
        ServiceImpl instance = (ServiceImpl) MRGService.getInstance();
        synchronized (instance) {
            List list = (List) instance.transferListeners.get("checkIntegration");
            if (list != null) {
                list.remove(this);
            }
        }
        IntegrationCheckResult buildResult = this.integrationChecker.buildResult(this.params);
        MRGSLog.d(buildResult.getCheckResult());
        Consumer consumer = this.callback;
        if (consumer != null) {
            consumer.accept(buildResult);
        }
    }

    @Override
    public final void onSuccess(MRGSMap map, String response) {
        // Both flags are set before parsing, so they stay true even when the body turns out to be
        // invalid.
        this.integrationChecker.checked = true;
        this.integrationChecker.settingsLoaded = true;
        ServiceImpl instance = (ServiceImpl) MRGService.getInstance();
        synchronized (instance) {
            List list = (List) instance.transferListeners.get("checkIntegration");
            if (list != null) {
                list.remove(this);
            }
        }
        MRGSMap mapWithString = MRGSJson.mapWithString(response);
        // A null parse result skips both the settings update and the error log.
        if (mapWithString != null) {
            Object obj = mapWithString.get("response");
            if (obj instanceof MRGSMap) {
                this.integrationChecker.settings = new IntegrationSettings((MRGSMap) obj);
                // Settings are stored on the checker before buildResult runs, so the new values
                // are in place for it.
                this.settingsContainer.forwardEventBatch(this.integrationChecker.settings);
            } else {
                MRGSLog.error("MRGSIntegrationCheck request failed, cause response invalid: " + response);
            }
        }
        IntegrationCheckResult buildResult = this.integrationChecker.buildResult(this.params);
        MRGSLog.d(buildResult.getCheckResult());
        Consumer consumer = this.callback;
        if (consumer != null) {
            consumer.accept(buildResult);
        }
    }
}
