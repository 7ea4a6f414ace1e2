/*
 * Binds SkinModel items into skin rows of a RecyclerView, each with a like icon, a lock icon, an
 * image and three text fields. Likes are read from SplashActivity.adLoader.getLikes() in the
 * constructor. The lock depends on the item's access type, the subscription store's purchasing
 * state and ownedIds. setItems swaps in a new list and redraws every row, and each row's tap goes
 * to a CategoryClickListener that carries the row position.
 */
package app.skins.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SplashActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import databinding.SkinItemBinding;
import model.SkinModel;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SkinModel> items;
    /**
     * The empty initial list is replaced in the constructor by the list from
     * SplashActivity.adLoader.getLikes().
     */
    public ArrayList<Integer> likedIds = new ArrayList<>();
    public CategoryListener listener;
    public ArrayList<Integer> ownedIds;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public SkinItemBinding binding;

        public CategoryViewHolder(SkinItemBinding skinItemBinding) {
            super(skinItemBinding.rootView);
            this.binding = skinItemBinding;
        }
    }

    public interface CategoryListener {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        AppCompatImageView likeIcon;
        int iconRes;
        // A like status of "-1", trimmed and in any case, hides the whole like area. Any other
        // value shows it, with the liked or unliked icon chosen by whether the item id is in
        // likedIds.
        if (this.items.get(position).likeStatus.trim().equalsIgnoreCase("-1")) {
            categoryViewHolder.binding.likeContainer.setVisibility(View.GONE);
        } else {
            // 0 is View.VISIBLE: a reused row may come from a hidden one.
            categoryViewHolder.binding.likeContainer.setVisibility(View.VISIBLE);
            if (this.likedIds.contains(this.items.get(position).id)) {
                likeIcon = categoryViewHolder.binding.likeIcon;
                iconRes = R.drawable.like;
            } else {
                likeIcon = categoryViewHolder.binding.likeIcon;
                iconRes = R.drawable.dislike;
            }
            likeIcon.setImageResource(iconRes);
        }
        // Any exception from here on is logged and the rest of this row's binding is skipped, so
        // the row keeps the lock, image, text and click listener from its previous binding.
        try {
            // The lock shows only when all three hold: the item is not "Free" (trimmed, any case),
            // the subscription store reports no purchase in progress, and ownedIds lacks the item
            // id. For example, a "Premium" item whose id is in ownedIds stays unlocked.
            if (!this.items.get(position).accessType.trim().equalsIgnoreCase("Free") && !SplashActivity.subscriptionStore.isPurchasing() && !this.ownedIds.contains(Integer.valueOf(this.items.get(position).id))) {
                categoryViewHolder.binding.lockIcon.setVisibility(View.VISIBLE);
            } else {
                categoryViewHolder.binding.lockIcon.setVisibility(View.GONE);
            }
            Glide.with(this.context).load(this.items.get(position).imageUrl).into(categoryViewHolder.binding.skinImage);
            categoryViewHolder.binding.titleText.setText(this.items.get(position).title);
            categoryViewHolder.binding.infoText.setText(this.items.get(position).info);
            categoryViewHolder.binding.detailText.setText(this.items.get(position).detail);
            // The listener keeps the position from this binding, not a live adapter position.
            categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
        } catch (Exception e) {
            Log.e("CategoryAdapter", "onBindViewHolder: " + e.getMessage());
        }
    }

    @Override
    public final RecyclerView.ViewHolder e(ViewGroup viewGroup) {
        // Inflates a SkinItemBinding with the adapter's context and wraps it in a view holder.
        return new CategoryViewHolder(SkinItemBinding.inflate(LayoutInflater.from(this.context), viewGroup));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public CategoryAdapter(Context context, CategoryListener categoryListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.listener = categoryListener;
        this.likedIds = SplashActivity.adLoader.getLikes();
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged makes every visible
     * row rebind.
     */
    public final void setItems(ArrayList<SkinModel> skinModels) {
        this.items = skinModels;
        notifyDataSetChanged();
    }
}
