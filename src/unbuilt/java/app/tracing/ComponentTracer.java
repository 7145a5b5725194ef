/*
 * Rebuilds a registrar's component list so each named component creates its instance through
 * TracedComponentFactory, keeping all other definition fields and the list order; unnamed
 * components are passed through as they are.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.ComponentDefinition;
import components.RegistrarProcessor;

public final class ComponentTracer implements RegistrarProcessor {
    // Wraps the factory of every named component so that its creation is traced.
    @Override // components.RegistrarProcessor
    public final List<ComponentDefinition<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        TracedComponentFactory tracedComponentFactory;
        ArrayList arrayList = new ArrayList();
        for (ComponentDefinition<?> component : componentRegistrar.getComponents()) {
            String str = component.name;
            if (str != null) {
                tracedComponentFactory = new TracedComponentFactory(str, component);
                // The tracing factory holds the original definition, so it can still call the
                // original factory inside the trace section.
                component = new ComponentDefinition<>(str, component.providedInterfaces, component.dependencies,
                        component.instantiation, component.type, tracedComponentFactory, component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
