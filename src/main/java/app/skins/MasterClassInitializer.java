/*
 * Startup listener, shared through INSTANCE, whose only action on startup completion is reading
 * MasterClass.lock, which makes the JVM initialize MasterClass if it has not been already.
 */
package app.skins;

import com.apps.roblox.skins.utils.MasterClass;

import startup.StartupListener;
import startup.StartupStatus;

public final class MasterClassInitializer implements StartupListener {
    public static final MasterClassInitializer INSTANCE = new MasterClassInitializer();

    @Override
    public final void onStartupComplete(StartupStatus event) {
        MasterClass.Lock lock = MasterClass.lock;
    }
}
