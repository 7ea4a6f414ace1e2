package p6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google measurement's service store: c checks the thread, y finds an app, l clears
 * a conditional property and p sets one.
 */
public final class i6_2 {
    public final Map<String, r6_2> apps = new HashMap<>();
    public final List<c_2> cleared = new ArrayList<>();
    public final List<c_2> set = new ArrayList<>();
    public int checks;

    public void c() {
        checks++;
    }

    public r6_2 y(String appId) {
        return apps.get(appId);
    }

    public void l(c_2 property, r6_2 app) {
        cleared.add(property);
    }

    public void p(c_2 property, r6_2 app) {
        set.add(property);
    }
}
