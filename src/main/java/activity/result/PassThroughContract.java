package activity.result;

import android.content.Context;
import android.content.Intent;

import c5.e0_2;

public final class PassThroughContract extends ActivityResultContract {
    
    /**
     * Input must be an Intent and is launched unchanged.
     */
    public final Intent
    createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        e0_2.p(context, "context");
        return intent;
    }
    
   
    public final Object parseResult(int resultCode, Intent intent) {
        // Result code and data are wrapped without inspection.
        return new androidx.activity.result.a_2(resultCode, intent);
    }
}
