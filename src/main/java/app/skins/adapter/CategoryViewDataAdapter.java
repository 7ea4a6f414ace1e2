/*
 * Binds skins into RecyclerView rows on the detail screen, the same way as the category list but
 * capped at twenty rows. A CategoryViewDataActivity serves as both the inflation context and the
 * Glide owner. Likes are read once from SplashActivity.adLoader.getLikes() in the constructor.
 * Lock visibility uses the access type, the subscription store's purchasing state and ownedIds,
 * and each row's tap goes to a CategoryViewDataClickListener holding that row's position.
 */
package app.skins.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

import databinding.SkinItemBinding;
import model.SkinModel;

public final class CategoryViewDataAdapter extends RecyclerView.Adapter {
    public CategoryViewDataActivity activity;
    public ArrayList<SkinModel> items;
    public CategoryViewDataListener listener;
    public final ArrayList<Integer> likedIds;
    /**
     * Starts empty, and nothing in this class adds to it. Unless other code fills it, the lock
     * depends only on the access type and the purchasing state.
     */
    public ArrayList<Integer> ownedIds = new ArrayList<>();

    public final class CategoryViewDataViewHolder extends RecyclerView.ViewHolder {
        public SkinItemBinding binding;

        public CategoryViewDataViewHolder(SkinItemBinding skinItemBinding) {
            super(skinItemBinding.rootView);
            this.binding = skinItemBinding;
        }
    }

    public interface CategoryViewDataListener {
    }

    @Override
    public final RecyclerView.ViewHolder e(ViewGroup viewGroup) {
        return new CategoryViewDataViewHolder(SkinItemBinding.inflate(LayoutInflater.from(this.activity), viewGroup));
    }

    @Override
    public final int getItemCount() {
        // Shows at most twenty items: a list of 35 gives 20 rows, a list of 12 gives 12, and an
        // empty list gives none.
        if (this.items.size() <= 20) {
            return this.items.size();
        }
        return 20;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing in this method catches exceptions, so a failure while binding a row propagates
        // to the caller.
        CategoryViewDataViewHolder categoryViewDataViewHolder = (CategoryViewDataViewHolder) holder;
        AppCompatImageView likeIcon;
        int iconRes;
        // Compared without trimming and ignoring case: exactly "-1" hides the like area, while a
        // padded value such as " -1" leaves it shown.
        if (this.items.get(position).likeStatus.equalsIgnoreCase("-1")) {
            categoryViewDataViewHolder.binding.likeContainer.setVisibility(View.GONE);
        } else {
            // 0 is View.VISIBLE: a reused row may come from a hidden one.
            categoryViewDataViewHolder.binding.likeContainer.setVisibility(View.VISIBLE);
            if (this.likedIds.contains(this.items.get(position).id)) {
                likeIcon = categoryViewDataViewHolder.binding.likeIcon;
                iconRes = R.drawable.like;
            } else {
                likeIcon = categoryViewDataViewHolder.binding.likeIcon;
                iconRes = R.drawable.dislike;
            }
            likeIcon.setImageResource(iconRes);
        }
        // Hides the lock if any one of three holds: the item is "Free" (trimmed, any case), a
        // purchase is in progress, or its id is in ownedIds. The lock is shown only when all three
        // fail.
        if (this.items.get(position).accessType.trim().equalsIgnoreCase("Free") || SplashActivity.subscriptionStore.isPurchasing() || this.ownedIds.contains(Integer.valueOf(this.items.get(position).id))) {
            categoryViewDataViewHolder.binding.lockIcon.setVisibility(View.GONE);
        } else {
            categoryViewDataViewHolder.binding.lockIcon.setVisibility(View.VISIBLE);
        }
        // Throws a NullPointerException with this message when no activity is set, before Glide is
        // asked to load.
        Objects.requireNonNull(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide scopes the load to the activity, tying it to that activity's lifecycle.
        Glide.with(this.activity).load(this.items.get(position).imageUrl).into(categoryViewDataViewHolder.binding.skinImage);
        categoryViewDataViewHolder.binding.titleText.setText(this.items.get(position).title);
        categoryViewDataViewHolder.binding.infoText.setText(this.items.get(position).info);
        categoryViewDataViewHolder.binding.detailText.setText(this.items.get(position).detail);
        // The listener stores the position from this binding.
        categoryViewDataViewHolder.itemView.setOnClickListener(new CategoryViewDataClickListener(this, position));
    }

    public CategoryViewDataAdapter(CategoryViewDataActivity categoryViewDataActivity, ArrayList<SkinModel> skinModels, CategoryViewDataListener categoryViewDataListener) {
        this.activity = categoryViewDataActivity;
        this.items = skinModels;
        this.listener = categoryViewDataListener;
        this.likedIds = SplashActivity.adLoader.getLikes();
    }
}
