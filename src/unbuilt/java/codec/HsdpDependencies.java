/*
 * Holds a Context and serves it in three ways: through get as an ObjectSupplier, through the zzg
 * hook that creates the HSDP deep-link service, and as the seed for build, which wires a
 * RuntimeComponent. The no-argument constructor leaves context null, so the public field must be
 * set before build is called. In build, one request queue over the context feeds the context
 * bindings, the event store, a scheduler holder and a Clock. All of these then feed the runtime
 * provider.
 */
package codec;

import android.content.Context;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.google.crypto.tink.internal.r0_2;

import di.CachedProvider;
import di.Memoizer;
import modules.ContextBinding;
import runtime.ConstantFactory;
import runtime.ExecutorFactory;
import runtime.RuntimeComponent;
import supply.ObjectSupplier;
import workers.Clock;
import workers.WorkerFactory;

public final class HsdpDependencies implements zzg, ObjectSupplier {
  public Context context;

  public HsdpDependencies(Context context) {
    this.context = context;
  }

  public HsdpDependencies() {}

  @Override // com.google.android.gms.internal.playcore_hsdp.zzg
  public Object zza() {
    // Delegates creation of the deep-link service to the factory, passing the held context.
    return HsdpDeepLinkServiceFactory._lambda$createInternal$1(context);
  }

  @Override // supply.ObjectSupplier
  public Object get() {
    return context;
  }

  public RuntimeComponent build() {
    Context context = this.context;
    // For example, build on a default-constructed instance throws "android.content.Context must be
    // set".
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    } else {
      RuntimeComponent component = new RuntimeComponent();
      // The executor is wrapped by Memoizer.memoize. The creation-context, package, store and
      // runtime providers are wrapped the same way below.
      component.executorProvider = Memoizer.memoize(ExecutorFactory.INSTANCE);
      // This single queue instance is reused as the component's contextProvider and is passed to
      // the handler, the bindings, the holder and the clock.
      requests.DefaultRequestQueue contextQueue = new requests.DefaultRequestQueue(context);
      component.contextProvider = contextQueue;
      app.handlers.MultiRoleHandler multiRoleHandler = new app.handlers.MultiRoleHandler(contextQueue, 19);
      component.creationContextProvider = Memoizer.memoize(new app.shortcuts.CallbackAdapter(4, contextQueue, multiRoleHandler));

      requests.DefaultRequestQueue defaultRequestQueue = component.contextProvider;
      // Both ContextBinding objects wrap the same queue. Mode 1 is kept on the component, and mode
      // 0 is memoized as the package provider that feeds the store.
      component.contextBinding = new ContextBinding(defaultRequestQueue, 1);
      CachedProvider packageProvider = Memoizer.memoize(new ContextBinding(defaultRequestQueue, 0));
      ContextBinding contextBinding = component.contextBinding;
      // This one store provider becomes eventStoreProvider and is passed in several slots: twice
      // to each messaging object, and as the clock's store, guard and metrics.
      CachedProvider storeProvider = Memoizer.memoize(new r0_2(12, contextBinding, packageProvider));
      component.eventStoreProvider = storeProvider;
      ConstantFactory constantFactory = new ConstantFactory(4);
      requests.DefaultRequestQueue queue = component.contextProvider;
      scheduler.Holder holder = new scheduler.Holder(queue, storeProvider, constantFactory);
      CachedProvider executorProvider = component.executorProvider;
      CachedProvider creationContextProvider = component.creationContextProvider;
      com.google.firebase.messaging.q_2 messagingTask = new com.google.firebase.messaging.q_2(executorProvider, creationContextProvider, holder, storeProvider, storeProvider);
      // The Clock is filled field by field, and all seven fields are set before it reaches
      // WorkerFactory.
      Clock clock = new Clock();
      clock.context = queue;
      clock.creationContext = creationContextProvider;
      clock.store = storeProvider;
      clock.scheduler = holder;

      clock.executor = executorProvider;
      clock.guard = storeProvider;
      clock.metrics = storeProvider;
      com.google.firebase.messaging.x_2 messagingHelper = new com.google.firebase.messaging.x_2(executorProvider, storeProvider, holder, storeProvider, 2);
      // The runtime provider combines the messaging task, the clock and the messaging helper, so
      // it must be built last.
      component.runtimeProvider = Memoizer.memoize(new WorkerFactory(28, messagingTask, clock, messagingHelper));
      return component;
    }
  }
}
