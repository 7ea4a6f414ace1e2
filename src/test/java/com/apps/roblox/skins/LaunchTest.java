/*
 * Checks that the package's launch intent opens SplashActivity and that its Typewriter view
 * reveals the initialize message gradually, showing only part of it early on and all of it later.
 * The server is reset first so results do not depend on earlier tests.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.textUtils.Typewriter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void theLauncherActivityTypesTheSplashMessage() {
        TestApp.resetServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = TestApp.start(launch);
        assertTrue(activity instanceof SplashActivity);
        Typewriter writer = activity.findViewById(R.id.writer);
        // At 700 ms the text must be non-empty yet shorter than the full message; that proves
        // characters appear over time. After three more seconds the whole message must be shown.
        TestApp.advance(Duration.ofMillis(700));
        String partial = writer.getText().toString();
        TestApp.advance(Duration.ofSeconds(3));
        String message = context.getString(R.string.app_initialize);
        assertTrue(partial.length() > 0 && partial.length() < message.length());
        assertEquals(message, writer.getText().toString());
    }
}
