/*
 * Inflates the splash layout without a parent and keeps its root and the Typewriter view with id
 * writer.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.apps.roblox.skins.R;
import com.apps.roblox.skins.textUtils.Typewriter;

/** The views of the splash layout. */
public final class SplashBinding {
    private final View root;
    public final Typewriter writer;

    private SplashBinding(View root) {
        this.root = root;
        this.writer = root.findViewById(R.id.writer);
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied by the inflater.
        return new SplashBinding(inflater.inflate(R.layout.splash, null, false));
    }

    public View getRoot() {
        return root;
    }
}
