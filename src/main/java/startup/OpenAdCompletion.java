/*
 * A single shared listener that counts completed app-open ad flows and logs each one under the
 * AdsTAG-Open-Google tag.
 */
package startup;

import adflow.AdFlow;
import android.util.Log;

/** The app-open ad's completion sink: the screen flow goes on by itself, so it only records it. */
public final class OpenAdCompletion implements AdFlow.CompletionListener {
    public static final OpenAdCompletion instance = new OpenAdCompletion();
    public int completions;

    public void complete() {
        completions++;
        Log.d("AdsTAG-Open-Google", "Open ad flow complete");
    }
}
