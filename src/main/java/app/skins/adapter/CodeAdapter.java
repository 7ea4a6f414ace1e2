/*
 * Lists CodeItem entries in a RecyclerView, each row showing the code text and a copy image. e
 * inflates item_code, looks up both child views itself and binds them into a CodeItemBinding.
 * onBindViewHolder fills in the text and hooks the image to a CodeCopyClickListener for that
 * position.
 */
package app.skins.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import databinding.CodeItemBinding;
import model.CodeItem;

public final class CodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CodeItem> items;

    public final class CodeViewHolder extends RecyclerView.ViewHolder {
        public CodeItemBinding binding;

        public CodeViewHolder(CodeItemBinding codeItemBinding) {
            // The root is cast to CircularRevealLinearLayout, so the row layout's root must be of
            // that type.
            super((CircularRevealLinearLayout) codeItemBinding.root);
            this.binding = codeItemBinding;
        }
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "ObsoleteSdkInt"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CodeViewHolder codeViewHolder = (CodeViewHolder) holder;
        ((MaterialTextView) codeViewHolder.binding.copyText).setText(this.items.get(position).code);
        ((ShapeableImageView) codeViewHolder.binding.copyImage).setOnClickListener(new CodeCopyClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder e(ViewGroup viewGroup) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_code, viewGroup, false);
        // missingId always names the view being looked up, so the exception below reports the
        // first one not found. For example, if copyImage exists but copyText does not, the message
        // names copyText.
        int missingId = R.id.copyImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.copyImage);
        if (shapeableImageView != null) {
            missingId = R.id.copyText;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.copyText);
            if (materialTextView != null) {
                return new CodeViewHolder(new CodeItemBinding((CircularRevealLinearLayout) view, shapeableImageView, materialTextView));
            }
        }
        // Reached when either lookup returns null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Keeps the given list itself, so later changes to it appear only after the RecyclerView is
     * told of them.
     */
    public CodeAdapter(Context context, ArrayList<CodeItem> items) {
        this.context = context;
        this.items = items;
    }
}
