/*
 * Shows the skin at the intent's position in the passed list, wires its buttons, lists the same
 * list again as related skins, and reports a view to the server. The like state comes from the ad
 * loader's liked ids, and updateLike sends a like or an unlike. Every request goes through the
 * shared SkinApi queue, with both responses and errors handed to NoOpResponseHandler.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ads.AdActivity;
import app.skins.CallbackHandler;
import app.skins.SkinApi;
import app.skins.SkinLikeRequest;
import app.skins.SkinViewRequest;
import app.skins.adapter.CategoryViewDataAdapter;
import app.ui.BackOrPurchaseClickListener;
import app.ui.DismissOrStartClickListener;
import app.ui.DownloadClickListener;
import app.ui.LikeOrPasswordClickListener;
import app.ui.NoOpResponseHandler;
import app.ui.ViewInfoClickListener;
import com.android.volley.Request;
import com.apps.roblox.skins.R;
import com.bumptech.glide.Glide;
import databinding.ScreenBinding;
import java.util.ArrayList;
import model.SkinModel;

/** One skin: like, info, premium, download, and up to 20 related skins. */
public class CategoryViewDataActivity extends AdActivity {
    public static int initMarker;
    public ScreenBinding binding;
    public ArrayList<SkinModel> skinList;
    public int position;
    public String skinBundle;
    public ArrayList<Integer> likedIds;
    /** True while the shown skin is not liked. */
    public boolean likeToggled;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_category_view_data);
        skinList = (ArrayList<SkinModel>) getIntent().getSerializableExtra("skinModelArrayList");
        position = getIntent().getIntExtra("position", 0);
        // position is not range-checked: a missing extra gives 0, an out-of-range value throws
        // IndexOutOfBoundsException, and a missing list throws NullPointerException.
        SkinModel skin = skinList.get(position);
        likedIds = SplashActivity.adLoader.getLikes();
        // This is the inverse of the liked state used for the icon below. For example, a skin not
        // in likedIds gets the dislike icon and likeToggled true.
        likeToggled = !likedIds.contains(skin.id);
        binding.title.setText(skin.title);
        ((TextView) binding.find(R.id.detailText)).setText(skin.info + "\n" + skin.detail);
        Glide.with(this).load(skin.imageUrl).into((android.widget.ImageView) binding.find(R.id.skinImage));
        binding.likeButton.setImageResource(likedIds.contains(skin.id) ? R.drawable.like : R.drawable.dislike);
        binding.likeButton.setOnClickListener(new LikeOrPasswordClickListener(this, 0));
        binding.backButton.setOnClickListener(new DismissOrStartClickListener(this, 0));
        binding.find(R.id.infoButton).setOnClickListener(new ViewInfoClickListener(this, 0));
        binding.find(R.id.premiumButton).setOnClickListener(new BackOrPurchaseClickListener(this, 0));
        binding.find(R.id.downloadButton).setOnClickListener(new DownloadClickListener(this, 0));
        CategoryViewDataAdapter related = new CategoryViewDataAdapter(this, skinList, new CallbackHandler(this));
        related.ownedIds = SplashActivity.adLoader.getUnlockedIds();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(related);
        // The view is reported once per creation, so a recreated screen, such as one rebuilt after
        // rotation, reports it again.
        send(new SkinViewRequest(String.valueOf(skin.id), SkinApi.instance.baseUrl + "/skin-views", new CallbackHandler(new NoOpResponseHandler()), new CallbackHandler(new NoOpResponseHandler())));
    }

    /** Sends a like ("Like") or its removal ("Unlike") to the server. */
    public void updateLike(int id, String likes) {
        // Responses and errors both go to NoOpResponseHandler, so the outcome of a like is never
        // shown to the user.
        send(new SkinLikeRequest(id, likes, SkinApi.instance.baseUrl + "/skin-likes", new CallbackHandler(new NoOpResponseHandler()), new CallbackHandler(new NoOpResponseHandler())));
    }

    /**
     * Every request from this screen goes through SkinApi's queue for this context.
     */
    private void send(Request<?> request) {
        SkinApi.instance.queue(this).add(request);
    }
}
