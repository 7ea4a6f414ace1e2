package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;
import model.Preference;

/** Stand-in for WorkManager's database: s() is its preference store. */
public class WorkDatabase {
    /** WorkManager's PreferenceDao: a = getLongValue, b = insertPreference. */
    public static final class PreferenceDao {
        /**
         * Kept in memory only, unlike WorkManager's Room table on disk.
         */
        private final Map<String, Long> values = new HashMap<>();

        public synchronized Long a(String key) {
            return values.get(key);
        }

        public synchronized void b(Preference preference) {
            values.put(preference.key, preference.value);
        }
    }

    private final PreferenceDao preferences = new PreferenceDao();

    public PreferenceDao s() {
        return preferences;
    }
}
