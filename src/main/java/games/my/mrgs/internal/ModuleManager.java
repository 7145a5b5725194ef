/*
 * Discovers optional modules by class name, creates and initializes them, and relays integration
 * events to them. initModules walks the MRGSModules entries in order, instantiates each existing
 * class through Reflection, keeps the instances in modules, then calls initialize on each and
 * remembers special ones in appsFlyerProvider and mobTrackingBridge. forwardEvent and
 * forwardEventBatch pass each event to every module that is also an IntegrationListener.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import app.integration.IntegrationChecker;
import app.integration.IntegrationCheckRequest;
import app.integration.IntegrationListener;
import app.integration.IntegrationSettings;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.AdRevenueListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class ModuleManager implements IntegrationListener {

    /**
     * Replaced wholesale by initModules; it also holds modules whose initialize returned false or
     * threw.
     */
    public ArrayList modules = new ArrayList();
    public AdRevenueListener appsFlyerProvider;
    public LifecycleCallbacks mobTrackingBridge;

    @Override
    public final void forwardEvent(@NonNull IntegrationCheckRequest event) {
        for (Object value : this.modules) {
            if (value instanceof IntegrationListener) {
                ((IntegrationListener)value).forwardEvent(event);
            }
        }
    }

    @Override
    public final void forwardEventBatch(@NonNull IntegrationSettings settings) {
        for(Object value : this.modules) {
            if (value instanceof IntegrationListener) {
                ((IntegrationListener)value).forwardEventBatch(settings);
            }
        }
    }

    public final void initModules(
            @NonNull ServiceImpl service,
            @NonNull MRGServiceParams params,
            @NonNull HashMap remoteConfig,
            @NonNull HashMap gdprSettings
    ) {
        // The guard makes initialization run once; if no module class could be loaded the list
        // stays empty and a later call tries again.
        if (this.modules.isEmpty()) {
            ArrayList loadedModules = new ArrayList(MRGSModules.values().length);
            MRGSModules[] modules = MRGSModules.values();

            for (MRGSModules module : modules) {
                String moduleClassName = module.path + "." + module.moduleName;
                if (Reflection.classExists(moduleClassName)) {
                    Reflection.ReflectiveHolder holder = Reflection.createInstance(moduleClassName);
                    // instance is null when construction failed and throwOnFailure is off; such
                    // entries are skipped. A created object that is not an MrgsModule fails the
                    // cast.
                    if (holder.instance != null) {
                        loadedModules.add((MrgsModule)holder.instance);
                    }
                }
            }

            // The list is stored before any initialize call, so forwarding sees every loaded
            // module even while initialization is in progress.
            this.modules = loadedModules;

            for (Object value : loadedModules) {
                MrgsModule mod = (MrgsModule)value;

                try {
                    if (mod.initialize(service, params, remoteConfig, gdprSettings)) {
                        MRGSLog.d(String.format("Module %s (%s) was initialised",
                                mod.getName(),
                                mod.getVersionString())
                        );

                        // If several modules implement the same interface, the last one
                        // initialized wins.
                        if (mod instanceof AdRevenueListener) {
                            this.appsFlyerProvider = (AdRevenueListener)mod;

                            MRGSLog.d("ModuleManger: AppsFlyerProvider was found");
                        }

                        if (mod instanceof LifecycleCallbacks) {
                            this.mobTrackingBridge = (LifecycleCallbacks)mod;

                            MRGSLog.d("MobTrackingBridge was found");
                        }
                    } else {
                        MRGSLog.d("Couldn't initialise module " + mod.getName() + "!!!");

                        // A false return marks the integration check as not ready, while an
                        // exception is reported with the module name and message; either way the
                        // loop moves on.
                        IntegrationChecker.getInstance().ready = false;
                    }
                } catch (Throwable throwable) {
                    MRGSLog.error("Couldn't initialise module " + mod.getName() + " : " + throwable.getMessage(), throwable);

                    IntegrationChecker.getInstance().reportFailure(mod.getName(), throwable.getMessage());
                }
            }
        }
    }
}
