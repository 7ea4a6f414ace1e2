package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stateless, so one shared instance serves every scan.
 */
public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanListener INSTANCE = new ScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan completes.
    }
}
