package crashreporting;

import crashnative.NativeComponent;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Crashlytics' deferred proxy of the native component. */
public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>();
}
