/*
 * Handles three click kinds. Kind 0 opens the download screen for the selected skin of a
 * CategoryViewDataActivity, kind 1 goes back from a MainActivity, and any other value dismisses a
 * Dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.MainActivity;

public final class DownloadClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;

	public DownloadClickListener (final Object target, final int kind)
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
				// The skin at the activity's position must exist, or get throws
				// IndexOutOfBoundsException. A likeStatus of "-1" picks its info field and any
				// other value picks its bundle, and the choice is also stored on the activity.
				activity.skinBundle = activity.skinList.get (activity.position).likeStatus.trim ().equalsIgnoreCase ("-1") ? activity.skinList.get (activity.position).info : activity.skinList.get (activity.position).bundle;
				final Intent intent = new Intent (activity.getApplicationContext (), DownloadActivity.class);
				// typeScreen carries the typeSkin extra this activity was started with, while the
				// new typeSkin holds the item's access type, so the two keys carry different
				// values.
				intent.putExtra ("typeScreen", activity.getIntent ().getStringExtra ("typeSkin"));
				intent.putExtra ("typeSkin", activity.skinList.get (activity.position).accessType);
				// Concatenating with "" makes the id extra a String rather than an int.
				intent.putExtra ("skinId", "" + activity.skinList.get (activity.position).id);
				intent.putExtra ("skinName", activity.skinList.get (activity.position).title);
				intent.putExtra ("skinThumbnail", activity.skinList.get (activity.position).imageUrl);
				intent.putExtra ("skinBundle", activity.skinBundle);
				activity.startActivity (intent);
				break;
			}

			case 1:
			{
				final MainActivity activity = (MainActivity) target;
				activity.onBackPressed ();
				break;
			}

			default:
			{
				final Dialog dialog = (Dialog) target;
				dialog.dismiss ();
				break;
			}
		}
	}
}
