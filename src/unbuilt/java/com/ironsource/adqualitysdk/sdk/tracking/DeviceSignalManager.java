/*
 * Builds a device risk report by running two fixed checks and then a list of signal providers, and
 * combining their results into a score and grouped flag lists. The constructor only prepares the
 * clock, logger, evaluator and pending-key cache. evaluate cannot run until init has supplied a
 * context and the four providers, and init runs one evaluation straight away. Each evaluation
 * replaces lastResult. unwrapPayload is separate: it takes a one-time key from the cache by nonce
 * and passes it, with the clock, to the decryptor.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.config.component.common.express.operator.x_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DeviceSignalManager {
    public Context context;
    public final SignalConfig config;
    public final SignalLogger logger;
    public final SignalEvaluator evaluator;
    public SignalProviders signalProviders;
    public final TimeSource clock;
    public final PendingKeyCache payloadCache;
    /**
     * Volatile so a report stored by one thread is seen by others; it starts as a report built
     * from an empty builder, so it is not null before the first evaluation.
     */
    public volatile SignalReport lastResult;

    public DeviceSignalManager(SignalConfig config) {
        TimeSource clock = new TimeSource();
        SignalReportBuilder emptyBuilder = new SignalReportBuilder();
        lastResult = new SignalReport(emptyBuilder);
        this.config = config;
        this.clock = clock;
        this.logger = new SignalLogger();
        this.evaluator = new SignalEvaluator(this.clock, this.logger, config);
        this.payloadCache = new PendingKeyCache();
    }

    public final void init(Context context) {
        // Keeps the application context rather than the one passed in, so the manager does not
        // hold on to a caller such as an Activity.
        this.context = context.getApplicationContext();
        this.signalProviders = new SignalProviders(this.context, Arrays.asList(new SignalProvider[]{
                new PrimarySignalProvider(this.context), new SecondarySignalProvider(this.context),
                new TertiarySignalProvider(this.context), new QuaternarySignalProvider(this.context)}));
        this.evaluate();
    }

    public final SignalReport evaluate() {
        SignalProviders providers = this.signalProviders;
        // Null until init has run, so calling evaluate first throws.
        if (providers == null) {
            throw new IllegalStateException(StringFog.decrypt("", ""));
        } else {
            ArrayList evaluationErrors = new ArrayList();
            ArrayList capabilityFlags = new ArrayList();

            IntegrityResult psResult;
            try {
                psResult = IntegrityChecker.check(providers.context);
            } catch (Exception e) {
                evaluationErrors.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList capabilities = new ArrayList();
                capabilities.add(7);
                psResult = new IntegrityResult(true, true, capabilities);
            }

            capabilityFlags.addAll(psResult.flags);

            EnvironmentResult mpResult;
            try {
                mpResult = EnvironmentChecker.check(providers.context);
            } catch (Exception e) {
                evaluationErrors.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList capabilities = new ArrayList();
                capabilities.add(21);
                mpResult = new EnvironmentResult(true, true, true, true, capabilities);
            }

            capabilityFlags.addAll(mpResult.flags);

            HashMap emulatorSignals = new HashMap<>();
            ArrayList emulatorFlags = new ArrayList();
            ArrayList iSecFlags = new ArrayList();
            // Despite its name, this holds one ProviderOutcome per provider in list order,
            // including providers that threw; the scoring loop below reads it.
            List lastError = new ArrayList();
            Iterator providerIterator = providers.providerList.iterator();

            while(providerIterator.hasNext()) {
                SignalProvider provider = (SignalProvider)providerIterator.next();

                try {
                    ProviderResult providerResult = provider.collect();
                    lastError.add(new ProviderOutcome(provider.getName(), providerResult));
                    capabilityFlags.addAll(providerResult.flags);
                    // A provider's message is kept as an error only when that provider detected
                    // nothing.
                    if (!providerResult.detected && providerResult.message != null) {
                        evaluationErrors.add(provider.getName() + StringFog.decrypt("", "") + providerResult.message);
                    }

                    if (providerResult.signals != null) {
                        emulatorSignals.put(provider.getName(), providerResult.signals);
                    }

                    provider.getName();
                    Iterator flagIterator = providerResult.flags.iterator();

                    while(flagIterator.hasNext()) {
                        int ts = (Integer)flagIterator.next();
                        // Sorts each provider flag: 60 to 64 go to emulatorFlags and 50 to 56 go
                        // to iSecFlags. The listed 30s and 40s, and every other value, go to
                        // neither list. All of them were already added to capabilityFlags above.
                        switch(ts) {
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 40:
                            case 41:
                            case 42:
                            case 44:
                                break;
                            case 60:
                            case 61:
                            case 62:
                            case 63:
                            case 64:
                                emulatorFlags.add(ts);
                                break;
                            default:
                                if (ts >= 50 && ts <= 56) {
                                    iSecFlags.add(ts);
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    // A provider that throws still gets an outcome with detected false, so it adds
                    // nothing to the score.
                    evaluationErrors.add(provider.getName() + StringFog.decrypt("", "") + e.getMessage());
                    lastError.add(new ProviderOutcome(provider.getName(), new ProviderResult(false, Collections.emptyList(), null, null)));
                }
            }

            boolean integrity = true;

            // each failed check raises the score; detecting providers add their weight (1 by default)
            int riskScore = 0;
            if (!psResult.valid) {
                ++riskScore;
            }

            if (!psResult.trusted) {
                ++riskScore;
            }

            // Integrity fails only when all four environment checks failed, and one passing check
            // is enough to avoid the 2 points.
            if (!mpResult.firstPassed && !mpResult.secondPassed && !mpResult.thirdPassed && !mpResult.fourthPassed) {
                integrity = false;
            }

            if (!integrity) {
                riskScore += 2;
            }

            // For example, a result that is neither valid nor trusted, all four environment checks
            // failing, and two detecting providers with no weight entry give 1 + 1 + 2 + 1 + 1 =
            // 6.
            for (Object item : lastError) {
                ProviderOutcome providerResult = (ProviderOutcome) item;
                if (providerResult.result.detected) {
                    Integer weight = (Integer) SignalProviders.weights.get(providerResult.name);
                    riskScore += weight != null ? weight : 1;
                }
            }

            SignalReportBuilder builder = new SignalReportBuilder();
            builder.riskScore = riskScore;
            builder.emulatorFlags = emulatorFlags;
            builder.iSecFlags = iSecFlags;
            builder.signals = emulatorSignals;
            builder.capabilityFlags = capabilityFlags;
            builder.errors = evaluationErrors;
            return this.lastResult = new SignalReport(builder);
        }
    }

    public final byte[] unwrapPayload(byte[] ciphertext, String nonce) {
        PendingKeyCache cache = this.payloadCache;
        // The key is removed before its age is checked, so a nonce can be used once only, and an
        // expired key is dropped as well.
        PendingKey ks = (PendingKey)cache.entries.remove(nonce);
        if (ks != null) {
            long currentTime = System.currentTimeMillis();
            // A key older than ttlMillis is treated as if it were absent.
            if (currentTime - ks.createdAt > cache.ttlMillis) {
                ks = null;
            }
        }

        if (ks == null) {
            // Reached when the nonce is unknown, already used, or expired.
            throw new IllegalStateException(x_2.i("", "", nonce));
        } else {
            return PayloadDecryptor.decrypt(ciphertext, ks, this.clock);
        }
    }
}
