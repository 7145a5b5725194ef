/*
 * Callback that, when invoked with a Throwable, launches a BannerAttachCoroutine for the stored
 * session and target in the context of the CallHandler's disposer. It returns Unit whatever the
 * argument.
 */
package concurrency.core;

import app.ads.coroutines.BannerAttachCoroutine;

import coroutines.Launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchOnCancel implements Function1 {
    public final ContinuationCallback $session;
    public final Cancellable $target;
    public final CallHandler this$0;

    public LaunchOnCancel(CallHandler callHandler, ContinuationCallback continuationCallback, Cancellable cancellable) {
        this.this$0 = callHandler;
        this.$session = continuationCallback;
        this.$target = cancellable;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not a Throwable fails this cast, while null passes. The
        // value is not read afterwards.
        Throwable th = (Throwable) obj;
        Launcher.launch(this.this$0.$launched_disposer.context, null, new BannerAttachCoroutine(this.$session, this.$target, null, 2), 3);
        return Unit.INSTANCE;
    }
}
