/*
 * Handles clicks for three screens, chosen by kind: 0 goes back from a CategoryViewDataActivity, 1
 * dismisses a DownloadActivity's dialog, and any other value moves on from a StartActivity. In the
 * StartActivity case, a set purchasing flag leads straight to the dashboard, and otherwise
 * showNextScreen decides.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdActivity;

import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.DashboardActivity;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.activity.StartActivity;

import java.util.Objects;

public final class DismissOrStartClickListener implements View.OnClickListener
{
	public final int kind;
	public final AdActivity target;

	public DismissOrStartClickListener (final AdActivity target, final int kind)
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
				final StartActivity activity = (StartActivity) target;
				Objects.requireNonNull (activity);

				if (SplashActivity.subscriptionStore.isPurchasing ())
					activity.startActivity (new Intent (activity, DashboardActivity.class));
				else
					activity.showNextScreen ();

				break;
			}

			case 0:
			{
				final CategoryViewDataActivity activity = (CategoryViewDataActivity) target;
				activity.onBackPressed ();

				break;
			}

			case 1:
			{
				final DownloadActivity activity = (DownloadActivity) target;
				// The activity's dialog field must already hold a dialog, or this call throws
				// NullPointerException.
				activity.dialog.dismiss ();
				break;
			}
		}
	}
}
