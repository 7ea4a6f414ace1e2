/*
 * Handles three click kinds. Kind 0 opens InfoActivity from a CategoryViewDataActivity, and kind 1
 * opens a DownloadActivity's download URL in a viewing app and closes its dialog. Any other value
 * opens the current banner's link through the adapter's context.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.skins.adapter.BannerPagerAdapter;

import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.InfoActivity;

import java.util.Objects;

public final class ViewInfoClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;

	public ViewInfoClickListener (final Object target, final int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick (final View view)
	{
		switch (kind)
		{
			default:
			{
				final BannerPagerAdapter adapter = (BannerPagerAdapter) target;
				Objects.requireNonNull (adapter);
				// The link is parsed as given. If no app handles the VIEW intent, startActivity
				// throws ActivityNotFoundException.
				final Intent intent = new Intent ("android.intent.action.VIEW", Uri.parse (adapter.currentItem.link));
				adapter.context.startActivity (intent);
				break;
			}

			case 0:
			{
				final CategoryViewDataActivity activity = (CategoryViewDataActivity) target;
				Objects.requireNonNull (activity);
				activity.startActivity (new Intent (activity, InfoActivity.class));
				break;
			}

			case 1:
			{
				final DownloadActivity activity = (DownloadActivity) target;
				Objects.requireNonNull (activity);
				activity.startActivity (new Intent ("android.intent.action.VIEW", Uri.parse (activity.downloadUrl)));
				// The dialog is dismissed only after the viewing intent is sent, so it stays open
				// if startActivity throws.
				activity.dialog.dismiss ();
				break;
			}
		}
	}
}
