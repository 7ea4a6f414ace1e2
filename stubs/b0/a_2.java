package b0;

import android.content.Context;
import android.os.Process;

/** Stand-in for AndroidX Core's ContextCompat: a = checkSelfPermission. */
public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
