/*
 * Identifies a method by its owning class, its name and its parameter list, and compares and
 * hashes by those three values. The constructor accepts either a Class or any instance, and for an
 * instance it takes the runtime class as owner, so an object and its class give equal signatures.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import dramerex.i6;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class MethodSignature {
    public final Class ownerClass;
    public final String name;
    public final ArrayList parameters;

    public MethodSignature(Object owner, String name, ArrayList parameters) {
        if (owner instanceof Class) {
            this.ownerClass = (Class) owner;
        } else {
            this.ownerClass = owner.getClass();
        }
        this.name = name;
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MethodSignature methodSignature = (MethodSignature)o;
            if (!this.ownerClass.equals(methodSignature.ownerClass)) {
                return false;
            } else if (!this.name.equals(methodSignature.name)) {
                return false;
            } else {
                // Parameters compare with the list's own equals, so their order and each element's
                // equals decide the result.
                return this.parameters.equals(methodSignature.parameters);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = i6.h(this.ownerClass.hashCode() * 31, 31, this.name);
        // Combines the same three parts that equals compares, so equal signatures always hash
        // alike.
        return this.parameters.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringFog.decrypt("", ""))
                .append(StringFog.decrypt("", "")).append(this.ownerClass)
                .append(StringFog.decrypt("", "")).append(this.name).append('\'')
                .append(StringFog.decrypt("", "")).append(this.parameters).append('}')
                .toString();
    }
}
