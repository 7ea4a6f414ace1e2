/*
 * Contract for asking for several runtime permissions at once. createIntent puts the names under
 * the permission extra of the request action. getSynchronousResult answers immediately when the
 * list is empty or every permission is already held; otherwise it returns null so the request is
 * launched. parseResult then pairs the returned names with their grant codes into a map of name to
 * granted flag.
 */
package activity.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract {
    public final Intent createIntent(Context context, Object input) {
        String[] permissions = (String[])input;
        Intrinsics.checkNotNullParameter(context, "context");
        // The same extra key is read back in parseResult, so the returned intent carries the names
        // under it.
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intent;
    }
    
   
    /**
     * Any other result code, a null intent or a missing extra gives MapsKt.emptyMap().
     */
    public final Object parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] stringPermissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Both arrays are needed; if either is absent, the method falls through to the empty
            // map.
            if (grantResults != null && stringPermissions != null) {
                // Each grant code becomes true only when it equals 0, so any other code, such as
                // -1, becomes false.
                ArrayList grantState = new ArrayList(grantResults.length);
                for (int result : grantResults) {
                    // 0 is PackageManager.PERMISSION_GRANTED
                    grantState.add(Boolean.valueOf(result == 0));
                }
                // Null names are skipped here, so pairing below is done by position in the list
                // that remains.
                ArrayList permissions = new ArrayList();
                for (String permission : stringPermissions) {
                    if (permission != null) {
                        permissions.add(permission);
                    }
                }
                
                Iterator permissionIterator = permissions.iterator();
                Iterator grantIterator = grantState.iterator();
                ArrayList pairs = new ArrayList(Math.min(permissions.size(), grantState.size()));
                
                // Zipping stops at the shorter list; for example, names [A, B, C] with codes [0,
                // -1] give {A=true, B=false}, and C is left out.
                while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object granted = grantIterator.next();
                    pairs.add(new Pair(permission, granted));
                }
                
                // If a name occurs twice, toMap keeps the pair that comes later.
                return MapsKt.toMap(pairs);
            }
        }
        
        return MapsKt.emptyMap();
    }
    
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[])input;
        Intrinsics.checkNotNullParameter(context, "context");
        
        // An empty request needs no launch and answers with an empty map.
        if (permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        
        boolean allGranted = true;
        for (String permission : permissions) {
            // One permission that is not held is enough to stop the loop and force a real request.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        
        if (!allGranted) {
            return null;
        }
        
        // At least 16 buckets; the value from MapsKt.mapCapacity is used when it is larger.
        int capacity = MapsKt.mapCapacity(permissions.length);
        if (capacity < 16) {
            capacity = 16;
        }
        
        // LinkedHashMap keeps the input order; duplicate names collapse into one entry, all mapped
        // to TRUE.
        Map resultMap = new LinkedHashMap(capacity);
        for (String permission : permissions) {
            resultMap.put(permission, Boolean.TRUE);
        }
        
        return new ActivityResultContract.SynchronousResult(resultMap);
    }
}
