/*
 * Firebase ComponentFactory whose kind field selects the registrar that builds the component: kind
 * 0 delegates to AbtRegistrar and any other value to RemoteConfigRegistrar. The two shared
 * instances cover both cases.
 */
package app.registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
    public static final ComponentFactory abtRegistrar = new ComponentFactory(0);
    public static final ComponentFactory remoteConfigRegistrar = new ComponentFactory(1);
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            // Any kind other than 0, not just 1, falls through to RemoteConfigRegistrar.
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
