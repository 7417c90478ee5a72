/*
 * Lets one ComponentFactory class stand in for several factory functions, choosing the function by
 * an int fixed when the instance is built. The container passes itself to create, which forwards
 * it along with the stored target. Both fields are final, so a given instance always routes to the
 * same function.
 */
package com.google.firebase.components;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * Dispatches on the kind given at construction. Kinds 0 and 1 hand b to a Component factory, and
 * any other kind goes to RemoteConfigRegistrar.
 */
public final class ComponentFactoryDispatcher implements ComponentFactory {
    public final int a;
    public final Object b;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public ComponentFactoryDispatcher(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // The kind chosen at construction selects which factory runs.
        switch (this.a) {
            case 0:
                return Component.d(this.b, componentContainer);
            case 1:
                return Component.c(this.b, componentContainer);
            // Any kind other than 0 or 1 lands here, so b must then be a Qualified or the cast
            // throws ClassCastException.
            default:
                return RemoteConfigRegistrar.a((Qualified) this.b, componentContainer);
        }
    }
}
