/*
 * Holds a target Engine together with a NestedList and three hash sets for tags, values and
 * listeners, plus a sealed flag. The getters hand out the live sets themselves, so changes made
 * through them show up in the spec. seal sets the flag and returns this so calls can be chained.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashSet;
import java.util.Set;

public final class ClassSpec<T> {

    public boolean sealed;
    public Engine target;
    public NestedList cache;
    public HashSet tags;
    public HashSet values;
    public HashSet listeners;

    public ClassSpec(final Engine target) {
        this.target = target;
        this.cache = new NestedList();
        this.tags = new HashSet();
        this.values = new HashSet();
        this.listeners = new HashSet();
    }

    public final Set<ClassInfo> getListeners() {
        return this.listeners;
    }

    public final Set<T> getValues() {
        return this.values;
    }

    public final ClassSpec<T> seal() {
        this.sealed = true;
        return this;
    }

    public final boolean isSealed() {
        return this.sealed;
    }

    public final Set<Object> getTags() {
        return this.tags;
    }

    public final Engine getTarget() {
        return this.target;
    }

    public final NestedList getCache() {
        return this.cache;
    }

    /**
     * HashSet rules apply here: adding a value equal to one already stored leaves the set
     * unchanged.
     */
    public final void addValue(final T t) {
        this.values.add(t);
    }

    public final void addListener(final ClassInfo classInfo) {
        this.listeners.add(classInfo);
    }
}
