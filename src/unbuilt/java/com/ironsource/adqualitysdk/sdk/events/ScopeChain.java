package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Chain of scopes; lookups fall back to the parent scope when the current one has no match.
 */
public final class ScopeChain {
    public ScopeChain parent;
    public NetworkConfig table;

    /**
     * A null parent marks the outermost scope. The table must be non-null because every lookup
     * reads it without a check.
     */
    public ScopeChain(NetworkConfig table2, ScopeChain parent2) {
        this.table = table2;
        this.parent = parent2;
    }

    public String getKey() {
        return this.table.getId();
    }

    public ScopeChain getParent() {
        return this.parent;
    }

    /**
     * Returns the first action registered under the id, walking up the parent chain.
     */
    public AdRequest findAction(String actionId) {
        ScopeChain current = this;
        AdRequest action;
        do {
            // The nearest scope wins, so an id defined here hides the same id in any parent.
            action = current.table.getNetworks().get(actionId);
            if (action != null) {
                return action;
            }
            current = current.parent;
        } while (current != null);
        // Reached only when no scope in the chain has the id, so this returns null.
        return action;
    }

    /**
     * Returns the first property registered under the id, walking up the parent chain.
     */
    public FeatureConfig findProperty(String propertyId) {
        ScopeChain current = this;
        FeatureConfig feature;
        do {
            feature = current.table.getFeatures().get(propertyId);
            if (feature != null) {
                return feature;
            }
            current = current.parent;
        } while (current != null);
        return feature;
    }

    /**
     * Entries of this scope followed by those of all parent scopes.
     */
    public List<AdConfig2> allEntries() {
        ArrayList<AdConfig2> result = new ArrayList<>(this.table.getUnits());
        ScopeChain current = this.parent;
        if (current != null) {
            // Parent entries follow this scope's own and duplicates are kept. Recursion depth
            // equals the chain length.
            result.addAll(current.allEntries());
        }
        return result;
    }

    /**
     * Names of this scope followed by those of all parent scopes.
     */
    public List<String> allNames() {
        ArrayList<String> result = new ArrayList<>((List<String>) NetworkConfig.readTags(new Object[]{this.table}, 1079294005, -1079294005, System.identityHashCode(this.table)));
        ScopeChain current = this.parent;
        if (current != null) {
            result.addAll(current.allNames());
        }
        return result;
    }
}
