/*
 * Handles either the like button on a skin detail screen or a password visibility toggle. The like
 * branch changes the stored likes through SplashActivity.adLoader, swaps the icon, refreshes the
 * activity's cached likedIds and calls updateLike with Like or Unlike. It then uses likeToggled to
 * decide whether to undo that change within the same click.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.SplashActivity;

/**
 * kind 0 expects a CategoryViewDataActivity. Any other value expects a
 * PasswordToggleEndIconDelegate.
 */
public final class LikeOrPasswordClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;

	public LikeOrPasswordClickListener (final Object target, final int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick (final View view)
	{
		switch (kind)
		{
			case 0:
			{
				final CategoryViewDataActivity activity = (CategoryViewDataActivity) target;
				boolean z;

				// likedIds is reloaded from the store after every add or remove, so each click
				// sees the state left by the previous one.
				if (!activity.likedIds.contains (activity.skinList.get (activity.position).id))
				{
					SplashActivity.adLoader.addLike (activity.skinList.get (activity.position).id);
					activity.binding.likeButton.setImageResource (R.drawable.like);
					activity.likedIds = SplashActivity.adLoader.getLikes ();
					activity.updateLike (activity.skinList.get (activity.position).id, "Like");

					// Example: with an unliked skin and likeToggled false, the skin is added,
					// found in likedIds and removed again at once, and the flag becomes true. With
					// likeToggled true, the like stays and the flag becomes false.
					if (activity.likeToggled || !activity.likedIds.contains (activity.skinList.get (activity.position).id))
					{
						z = false;
					}
					else
					{
						SplashActivity.adLoader.removeLike (activity.skinList.get (activity.position).id);
						activity.binding.likeButton.setImageResource (R.drawable.dislike);
						activity.likedIds = SplashActivity.adLoader.getLikes ();
						z = true;
					}
				}
				else
				{
					SplashActivity.adLoader.removeLike (activity.skinList.get (activity.position).id);
					activity.binding.likeButton.setImageResource (R.drawable.dislike);
					activity.likedIds = SplashActivity.adLoader.getLikes ();
					activity.updateLike (activity.skinList.get (activity.position).id, "Unlike");

					// Mirrors the case above. With likeToggled true and the id still listed after
					// removal, the skin is added back and the flag cleared, and otherwise the
					// unlike stands and the flag is set.
					if (activity.likeToggled && activity.likedIds.contains (activity.skinList.get (activity.position).id))
					{
						SplashActivity.adLoader.addLike (activity.skinList.get (activity.position).id);
						activity.binding.likeButton.setImageResource (R.drawable.like);
						activity.likedIds = SplashActivity.adLoader.getLikes ();
						z = false;
					}
					else
					{
						z = true;
					}
				}

				// Stored for the next click, where it decides whether that click's change is kept.
				activity.likeToggled = z;

				break;
			}

			default:
			{
				// Toggle password masking while keeping the cursor position
				final PasswordToggleEndIconDelegate passwordHolder = (PasswordToggleEndIconDelegate) target;
				final TextView textView = passwordHolder.textView;

				if (textView == null)
					return;

				// The selection end is saved before masking changes and restored afterwards. A
				// value of -1 means no selection and is not restored.
				final int selectionEnd = textView.getSelectionEnd ();

				if (null != passwordHolder.textView && passwordHolder.textView.getTransformationMethod () instanceof PasswordTransformationMethod)
				{
					passwordHolder.textView.setTransformationMethod (null);
				}
				else
				{
					passwordHolder.textView.setTransformationMethod (PasswordTransformationMethod.getInstance ());
				}

				if (selectionEnd >= 0)
					passwordHolder.textView.setSelection (selectionEnd);

				// Called last, after the masking and the selection are settled.
				passwordHolder.updateToggle ();
			}
		}
	}
}
