/*
 * Contract whose input is already an Intent, handed back unchanged to be launched, with the
 * returned code and intent wrapped in an androidx ActivityResult.
 */
package activity.result;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughContract extends ActivityResultContract {
    
    public final Intent
    createIntent(Context context, Object input) {
        // Any input that is not an Intent fails here with ClassCastException.
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        return intent;
    }
    
   
    public final Object parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
