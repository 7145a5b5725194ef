// Stand-in for the AppsFlyer ad-revenue SDK (com.appsflyer.adrevenue.AppsFlyerAdRevenue): records initialize and every logged revenue.
package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * initialize and logAdRevenue only store what they are given in this stub, whereas AppsFlyer's
 * ad-revenue SDK passes each revenue on to AppsFlyer.
 */
public class AppsFlyerAdRevenue {
    /** One logged revenue, as the code handed it over. */
    public static final class Revenue {
        public final String monetizationNetwork;
        public final MediationNetwork mediationNetwork;
        public final Currency currency;
        public final double revenue;
        public final Map<String, String> params;

        Revenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, double revenue, Map<String, String> params) {
            this.monetizationNetwork = monetizationNetwork;
            this.mediationNetwork = mediationNetwork;
            this.currency = currency;
            this.revenue = revenue;
            this.params = params;
        }
    }

    /** Records for tests. */
    public static volatile Config config;
    public static final List<Revenue> logged = new CopyOnWriteArrayList<>();

    public static void initialize(Config config) {
        AppsFlyerAdRevenue.config = config;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, double revenue, Map<String, String> params) {
        logged.add(new Revenue(monetizationNetwork, mediationNetwork, currency, revenue, params));
    }

    /** Test hook: forgets the records. */
    public static void reset() {
        config = null;
        logged.clear();
    }

    public static final class Config {
        public final Application application;

        Config(Application application) {
            this.application = application;
        }
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public Config build() {
            return new Config(application);
        }
    }
}
