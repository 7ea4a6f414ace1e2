/*
 * Shows a skin chosen elsewhere, given by intent extras, and saves its file on request. onCreate
 * reads the extras, asks for storage once, and wires the download button to the reward dialog.
 * Both that path and onRewardEarned lead to startDownload. startDownload fetches the bundle URL on
 * a new thread into a .part file. Back on the main thread, it scans the saved file, reports the
 * download to the server, shows the count of saved PNGs and opens the finished dialog.
 */
package com.apps.roblox.skins.activity;

import activity.result.RequestMultiplePermissions;
import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import ads.RewardedAdManager;
import app.ads.AdActivity;
import app.skins.CallbackHandler;
import app.skins.SkinApi;
import app.skins.SkinIdRequest;
import app.ui.BackClickListener;
import app.ui.DismissOrStartClickListener;
import app.ui.NavigationClickListener;
import app.ui.NoOpResponseHandler;
import app.ui.PngFilter;
import app.ui.PurchaseLauncher;
import app.ui.RewardDialogClickListener;
import app.ui.ScanListener;
import app.ui.ViewInfoClickListener;
import com.apps.roblox.skins.R;
import com.bumptech.glide.Glide;
import databinding.ScreenBinding;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads a skin's file and saves it with the pictures. A premium skin that is not unlocked first
 * goes through the reward dialog (premium or a rewarded ad).
 */
public class DownloadActivity extends AdActivity {
    public ScreenBinding binding;
    public Dialog dialog;
    public String downloadUrl;
    public String priceLabel;
    public String skinId;
    public String skinName;
    /**
     * Read at creation and read again in onRewardEarned, after the reward has unlocked the skin.
     */
    public ArrayList<Integer> unlockedSkinIds;
    public RewardedAdManager rewardedAdManager;
    /**
     * Stays null until a download succeeds, and each later success replaces it.
     */
    public File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_download);
        priceLabel = getIntent().getStringExtra("typeSkin");
        skinId = getIntent().getStringExtra("skinId");
        skinName = getIntent().getStringExtra("skinName");
        downloadUrl = getIntent().getStringExtra("skinBundle");
        unlockedSkinIds = SplashActivity.adLoader.getUnlockedIds();
        binding.title.setText(R.string.download);
        ((TextView) binding.find(R.id.skinName)).setText(skinName);
        Glide.with(this).load(getIntent().getStringExtra("skinThumbnail")).into((ImageView) binding.find(R.id.skinImage));
        binding.backButton.setOnClickListener(new BackClickListener(this, 1));
        binding.find(R.id.infoButton).setOnClickListener(new NavigationClickListener(this, 1));
        binding.btnDownload.setOnClickListener(new RewardDialogClickListener(this));
        askStorageOnce();
        showScreenAd(new PurchaseLauncher(this));
    }

    /** Asks for storage once per install, where it is not granted already. */
    private void askStorageOnce() {
        // Once checkedPermission is stored, this returns at once, so the request is made at most
        // once per install whatever the user answers.
        if (SplashActivity.appPreferences.getCheckedPermission()) return;
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A null synchronous result means the permission is not yet held, and only then is the
        // system request made, with request code 1.
        if (new RequestMultiplePermissions().getSynchronousResult(this, storage) == null) requestPermissions(storage, 1);
        // The flag is stored right after asking, before the user has answered.
        SplashActivity.appPreferences.prefs.edit().putBoolean("checkedPermission", true).apply();
    }

    /** The rewarded ad was watched to its reward: the skin is unlocked, so download it. */
    public void onRewardEarned() {
        // The list is read again because the reward flow has changed the stored unlocked ids since
        // creation.
        unlockedSkinIds = SplashActivity.adLoader.getUnlockedIds();
        startDownload();
    }

    /** Fetches the file on a background thread, then saves, scans and reports it on this screen. */
    public void startDownload() {
        TextView status = (TextView) binding.find(R.id.statusText);
        status.setText("");
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Any character other than a letter, digit, underscore or hyphen becomes an underscore,
        // and the id is appended. For example, name "Red Ninja!" with id 42 gives
        // Red_Ninja__42.png.
        File target = new File(folder, skinName.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + skinId + ".png");
        // Bound to the main looper, so the posted block can touch views after the worker thread
        // finishes.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The network and file work runs off the main thread, where Android rejects network
            // calls.
            boolean saved = save(downloadUrl, target);
            main.post(() -> {
                // The button is made clickable again on success and on failure alike.
                binding.btnDownload.setClickable(true);
                if (!saved) {
                    status.setText(R.string.download_failed);
                    return;
                }
                savedFile = target;
                MediaScannerConnection.scanFile(this, new String[]{target.getPath()}, null, ScanListener.INSTANCE);
                SkinApi.instance.queue(this).add(new SkinIdRequest(skinId, SkinApi.instance.baseUrl + "/skin-downloads", new CallbackHandler(new NoOpResponseHandler()), new CallbackHandler(new NoOpResponseHandler())));
                // The count covers every file in the folder that PngFilter accepts, not only this
                // skin. For example, three earlier accepted files plus this one show (4).
                status.setText(getString(R.string.download_done) + " (" + folder.list(PngFilter.INSTANCE).length + ")");
                showDownloadDialog();
            });
        }).start();
    }

    private static boolean save(String url, File target) {
        // The data is written to a .part file and renamed only after a full copy, so an
        // interrupted download never sits under the final name.
        File partial = new File(target.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 returns false before anything is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            // A failed rename also counts as a failed save.
            return partial.renameTo(target);
        } catch (Exception e) {
            // Any exception, whether from connecting, reading or writing, removes the partial file
            // and reports failure.
            partial.delete();
            return false;
        }
    }

    private void showDownloadDialog() {
        dialog = new Dialog(this);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_download);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(R.string.download_done);
        ((TextView) dialog.findViewById(R.id.dialogDescription)).setText(skinName);
        dialog.findViewById(R.id.openNow).setOnClickListener(new ViewInfoClickListener(this, 1));
        dialog.findViewById(R.id.closeNow).setOnClickListener(new DismissOrStartClickListener(this, 1));
        dialog.show();
    }
}
