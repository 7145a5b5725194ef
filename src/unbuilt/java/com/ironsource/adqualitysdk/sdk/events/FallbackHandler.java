/*
 * Runs a primary handler and, when it throws, runs a fallback handler in its place. It can also
 * expose the caught Throwable to the fallback under a variable name. Each handler gets a new
 * DataSource built from the caller's. If no handler produces a result, an empty AdResponse is
 * returned. equals and hashCode compare all three fields, treating null as a value.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;

public final class FallbackHandler extends BaseFilter {

    public RequestHandler primary, fallback;
    /**
     * Optional. When set, its name, passed through Names.toKey, becomes the key under which the
     * caught Throwable is placed for the fallback.
     */
    public VariableRef errorMapper;

    public FallbackHandler(RequestHandler primary, RequestHandler fallback, VariableRef errorMapper) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorMapper = errorMapper;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        // Exact class match is required. The checks then compare primary, fallback and errorMapper
        // in order, stopping at the first difference.
        if (other == null || FallbackHandler.class != other.getClass()) {
            return false;
        }
        FallbackHandler fallbackHandler = (FallbackHandler) other;
        if (this.primary != null) {
            if (!this.primary.equals(fallbackHandler.primary)) {
                return false;
            }
        } else if (fallbackHandler.primary != null) {
            return false;
        }
        if (this.fallback != null) {
            if (!this.fallback.equals(fallbackHandler.fallback)) {
                return false;
            }
        } else if (fallbackHandler.fallback != null) {
            return false;
        }
        if (this.errorMapper != null) {
            z = this.errorMapper.equals(fallbackHandler.errorMapper);
        } else if (fallbackHandler.errorMapper != null) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, with 0 for a null field. For example, hashes 1, 2
        // and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (((((this.primary != null ? this.primary.hashCode() : 0) * 31) + (this.fallback != null ? this.fallback.hashCode() : 0)) * 31) + (this.errorMapper != null ? this.errorMapper.hashCode() : 0));
    }

    @Override
    public final AdResponse resolve(DataSource dataSource, EventDispatcher eventDispatcher) {
        // Only the primary call is guarded. An exception thrown by the fallback reaches the
        // caller.
        try {
            // With no primary handler, nothing can throw, so the fallback is skipped and the empty
            // response below is returned.
            if (this.primary != null) {
                return this.primary.resolve(new DataSource(dataSource), eventDispatcher);
            }
        } catch (Throwable th) {
            // With no fallback, the caught Throwable is dropped and the empty response below is
            // returned.
            if (this.fallback != null) {
                HashMap<String, Object> hashMap = new HashMap<>();
                if (this.errorMapper != null) {
                    hashMap.put(Names.toKey(this.errorMapper.getName()), th);
                }
                // The fallback receives a new DataSource built from the map and the caller's
                // DataSource. The map is empty when errorMapper is null.
                return this.fallback.resolve(new DataSource(hashMap, dataSource), eventDispatcher);
            }
        }
        return new AdResponse(null);
    }
}
