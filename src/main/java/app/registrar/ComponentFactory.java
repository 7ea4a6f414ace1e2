package app.registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import j8.c_2;
import j8.e_2;

public final class ComponentFactory implements e_2 {
    public static final ComponentFactory abtRegistrar = new ComponentFactory(0);
    public static final ComponentFactory remoteConfigRegistrar = new ComponentFactory(1);
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(c_2 container) {
        // Kind 0 builds the ABT registrar component; any other value, not only 1, falls through to
        // Remote Config.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
