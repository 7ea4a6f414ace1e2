/*
 * Binds search results into skin rows, filling the like icon, image and three text fields, and
 * gives each row a SearchClickListener with its position. There is no lock handling and likeStatus
 * is not read, so every row gets a like icon. Likes come from SplashActivity.adLoader.getLikes()
 * once, in the constructor.
 */
package app.skins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SplashActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import databinding.SkinItemBinding;
import model.SkinModel;

public final class SearchAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SkinModel> items;
    public final ArrayList<Integer> likedIds;
    public SearchListener listener;

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public SkinItemBinding binding;

        public SearchViewHolder(SkinItemBinding skinItemBinding) {
            super(skinItemBinding.rootView);
            this.binding = skinItemBinding;
        }
    }

    public interface SearchListener {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        AppCompatImageView likeIcon;
        int iconRes;
        // Liked rows get the like drawable and all others the dislike drawable. The like area's
        // visibility is never changed here, so it stays as the row layout sets it.
        if (this.likedIds.contains(this.items.get(position).id)) {
            likeIcon = searchViewHolder.binding.likeIcon;
            iconRes = R.drawable.like;
        } else {
            likeIcon = searchViewHolder.binding.likeIcon;
            iconRes = R.drawable.dislike;
        }
        likeIcon.setImageResource(iconRes);
        Glide.with(this.context).load(this.items.get(position).imageUrl).into(searchViewHolder.binding.skinImage);
        searchViewHolder.binding.titleText.setText(this.items.get(position).title);
        searchViewHolder.binding.infoText.setText(this.items.get(position).info);
        searchViewHolder.binding.detailText.setText(this.items.get(position).detail);
        searchViewHolder.itemView.setOnClickListener(new SearchClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder e(ViewGroup viewGroup) {
        // Inflates a SkinItemBinding with the adapter's context and wraps it in a
        // SearchViewHolder.
        return new SearchViewHolder(SkinItemBinding.inflate(LayoutInflater.from(this.context), viewGroup));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public SearchAdapter(Context context, ArrayList<SkinModel> skinModels, SearchListener searchListener) {
        this.context = context;
        this.items = skinModels;
        new ArrayList(skinModels);
        this.listener = searchListener;
        // Read once here, so likes changed later show up only if the returned list itself is
        // updated in place.
        this.likedIds = SplashActivity.adLoader.getLikes();
    }
}
