/*
 * Lets one ComponentFactory class stand for three creation routines, chosen by the int given at
 * construction; kind is final, so each instance's choice is fixed for its lifetime.
 */
package registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Only 0 and 1 select their own routine; any other value, negatives included, falls to
        // default, so new RegistrarFactory(7) acts the same as new RegistrarFactory(2).
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.f(componentContainer);
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }
}
