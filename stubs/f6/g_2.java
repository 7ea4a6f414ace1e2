package f6;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Google Play services' app set id client: a its context, c its preferences, b the
 * stored id's expiry time (13 months after creation), d refreshes the id's last use.
 */
public final class g_2 {
    public static final long ID_LIFETIME_MS = 13L * 30 * 24 * 60 * 60 * 1000;
    public final Context a;

    public g_2(Context context) {
        this.a = context;
    }

    public static SharedPreferences c(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public long b() {
        long created = c(a).getLong("app_set_id_creation_time", -1L);
        return created == -1L ? -1L : created + ID_LIFETIME_MS;
    }

    public static void d(Context context) throws f_2 {
        if (!c(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new f_2("Failed to store the app set ID last used time.");
        }
    }
}
