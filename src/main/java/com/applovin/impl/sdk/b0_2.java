package com.applovin.impl.sdk;

import android.content.Context;

import games.my.mrgs.internal.identifiers.OpenUdidProvider;
import games.my.mrgs.utils.TaskExecutor;
import games.my.mrgs.utils.optional.Consumer;

/**
 * Looks up the OpenUDID (kept by the provider) and hands it to the consumer; on the main thread
 * when the request came from there.
 */
public final class b0_2 implements Runnable {
    public final OpenUdidProvider provider;
    public final Consumer<String> consumer;
    public final boolean deliverOnMain;
    public final Context context;

    public b0_2(OpenUdidProvider provider, Consumer<String> consumer, boolean deliverOnMain, Context context) {
        this.provider = provider;
        this.consumer = consumer;
        this.deliverOnMain = deliverOnMain;
        this.context = context;
    }

    @Override
    public void run() {
        final String udid = provider.getUdid(context);
        if (deliverOnMain) {
            TaskExecutor.dispatch(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(udid);
                }
            });
        } else {
            consumer.accept(udid);
        }
    }
}
