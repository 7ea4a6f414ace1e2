/*
 * Abstract base for a launch contract: createIntent builds the intent for an input of type I,
 * parseResult turns the returned result code and intent into an O, and getSynchronousResult lets a
 * subclass answer without any launch.
 */
package activity.result;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract<I, O> {
    
   
    public abstract Intent createIntent(Context context, I input);
    
    public abstract O parseResult(int resultCode, Intent intent);
    
    // null means the result has to come from launching the intent
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        
        return null;
    }
    
    /**
     * Wraps an answer that is ready at once; value may itself be null, which differs from
     * getSynchronousResult returning null.
     */
    public static final class SynchronousResult<T> {
        public final T value;
        
        public SynchronousResult(T value) {
            this.value = value;
        }
    }
}
