package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Rule made of an optional type condition and an optional action that must both hold.
 */
public final class Session {
    public TypeCondition typeCondition;
    public AdRequest action;

    /**
     * Each where call replaces the earlier condition, so a rule holds at most one. build returns
     * the same instance, so later builder calls still change it.
     */
    public static final class SessionBuilder {
        public Session rule = new Session();

        public SessionBuilder and(AdRequest action2) {
            this.rule.action = action2;
            return this;
        }

        public SessionBuilder whereAssignable(Class<?> type) {
            this.rule.typeCondition = new AssignableTypeCondition(type);
            return this;
        }

        public SessionBuilder whereExactType(Class<?> type) {
            this.rule.typeCondition = new ExactTypeCondition(type);
            return this;
        }

        public SessionBuilder whereInstanceOf(Class<?> type) {
            this.rule.typeCondition = new InstanceOfCondition(type);
            return this;
        }

        public Session build() {
            return this.rule;
        }
    }

    /**
     * Matches when the inspected instance is an instance of the type.
     */
    public static final class InstanceOfCondition extends TypeCondition {
        public InstanceOfCondition(Class<?> type) {
            super(type);
        }

        @Override
        public boolean matches(ClassInfo classInfo) {
            // Checks the runtime value, so a field declared as a supertype can still match.
            return this.type.isInstance(classInfo.getInstance());
        }
    }

    /**
     * Matches when the declared field type equals the type.
     */
    public static final class ExactTypeCondition extends TypeCondition {
        public ExactTypeCondition(Class<?> type) {
            super(type);
        }

        @Override
        public boolean matches(ClassInfo classInfo) {
            // Subtypes of the type do not match here. AssignableTypeCondition accepts them.
            return this.type.equals(classInfo.getField().getType());
        }
    }

    /**
     * Matches when the declared field type is assignable to the type.
     */
    public static final class AssignableTypeCondition extends TypeCondition {
        public AssignableTypeCondition(Class<?> type) {
            super(type);
        }

        @Override
        public boolean matches(ClassInfo classInfo) {
            return this.type.isAssignableFrom(classInfo.getField().getType());
        }
    }

    public static abstract class TypeCondition {
        public Class<?> type;

        public abstract boolean matches(ClassInfo classInfo);

        public TypeCondition(Class<?> type) {
            this.type = type;
        }
    }

    /**
     * Checks the type condition, then runs the action with the class info prepended to the arguments.
     */
    public boolean apply(ClassInfo classInfo, Request2 request, EventDispatcher context, List<Object> extraArgs) {
        // A null condition or action counts as satisfied, so a rule with neither always returns
        // true.
        if (this.typeCondition != null && !this.typeCondition.matches(classInfo)) {
            return false;
        }
        if (this.action != null) {
            // The copy leaves the caller's list unchanged. The class info goes at index 0 so the
            // action receives it as its first argument.
            List<Object> args = new ArrayList<>(extraArgs);
            args.add(0, classInfo);
            return this.action.build(request, context, args).getResult();
        }
        return true;
    }
}
