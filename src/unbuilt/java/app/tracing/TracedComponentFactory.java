/*
 * Instance factory that wraps another component's factory in a named trace section.
 */
package app.tracing;

import android.os.Trace;

import components.ComponentDefinition;
import components.DependencyContainer;
import components.InstanceFactory;

public final class TracedComponentFactory implements InstanceFactory {
    public final ComponentDefinition<?> component;
    public final String traceName;

    public TracedComponentFactory(String traceName, ComponentDefinition<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override 
    public final Object create(DependencyContainer container) {
        String str = this.traceName;
        ComponentDefinition<?> definition = this.component;
        try {
            // endSection sits in finally so the section is closed even when the wrapped factory
            // throws; begin and end must pair on the same thread.
            Trace.beginSection(str);
            return definition.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
