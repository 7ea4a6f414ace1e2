/*
 * Handles a click by going back from a CodeActivity when kind is 0, or by dismissing a Dialog for
 * any other kind.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.apps.roblox.skins.activity.CodeActivity;

public final class BackOrDismissClickListener implements View.OnClickListener
{
	/**
	 * Decides how target is cast, so a target of the wrong type fails with ClassCastException at
	 * click time.
	 */
	public final int kind;
	public final Object target;

	public BackOrDismissClickListener (final Object target, final int kind)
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
				final CodeActivity activity = (CodeActivity) target;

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
