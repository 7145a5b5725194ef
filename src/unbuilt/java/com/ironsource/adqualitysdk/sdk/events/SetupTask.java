/*
 * Builds a TaskManager with AdQualityManager.createConnector from the owner, context, resourceId
 * and script. It then hands that TaskManager and the remaining fields to
 * AdQualityManager.startLoading, passing true as the final argument.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

/**
 *  Task that creates the connector and starts loading
 */
public final class SetupTask extends Task {
    public AdQualityManager owner;
    public Context context;
    public String resourceId;
    public ScriptBridge script;
    public String mediationProvider;
    /**
     * Filled from the constructor's id3 parameter.
     */
    public String email;
    /**
     * Passed on to startLoading rather than run here.
     */
    public Task next;
    /**
     * Handed to startLoading unchanged.
     */
    public InfoProvider infoProvider;


    public SetupTask(AdQualityManager owner,
                     Context context,
                     String id1,
                     ScriptBridge script,
                     String id3,
                     String mediationProvider,
                     InfoProvider infoProvider,
                     Task next) {
        this.owner = owner;
        this.context = context;
        this.resourceId = id1;
        this.script = script;
        this.email = id3;
        this.mediationProvider = mediationProvider;
        this.infoProvider = infoProvider;
        this.next = next;
    }

    @Override
    public void run() {
        // createConnector must run first, because its TaskManager is an argument to startLoading.
        TaskManager taskManager = AdQualityManager.createConnector(owner,
                context,
                resourceId,
                script);

        AdQualityManager.startLoading(
                context,
                owner,
                script,
                taskManager,
                infoProvider,
                next,
                email,
                mediationProvider,
                true);
    }
}
