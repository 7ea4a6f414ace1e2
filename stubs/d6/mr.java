package d6;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Mobile Ads' ad web view: B0 adds a gmsg handler, d destroys it. */
public class mr {
    public final Map<String, Object> handlers = new HashMap<>();
    public boolean destroyed;

    public void B0(String path, Object handler) {
        handlers.put(path, handler);
    }

    public void d() {
        destroyed = true;
    }
}
