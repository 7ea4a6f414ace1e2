/*
 * Handles a click on an AdActivity subtype. Kind 0 treats the target as a CategoryViewDataActivity
 * and opens the purchasing screen, and any other kind treats it as an InfoActivity and goes back.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdActivity;

import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.InfoActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;

import java.util.Objects;

public final class BackOrPurchaseClickListener implements View.OnClickListener
{
	public final int kind;
	public final AdActivity target;

	public BackOrPurchaseClickListener (final AdActivity target, final int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick (final View view)
	{
		switch (kind)
		{
			// The default branch is written first but is taken only for kinds other than 0,
			// because the order of labels does not affect matching.
			default:
			{
				final InfoActivity activity = (InfoActivity) target;
				activity.onBackPressed();
				break;
			}

			case 0:
			{
				final CategoryViewDataActivity activity = (CategoryViewDataActivity) target;
				Objects.requireNonNull (activity);
				// The intent names the purchasing activity class directly and carries no extras.
				activity.startActivity (new Intent (activity, PurchasingActivity.class));
				break;
			}
		}
	}
}
