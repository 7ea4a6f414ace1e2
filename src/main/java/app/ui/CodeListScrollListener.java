package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.CodeItem;
import com.android.volley.VolleyError;
import app.skins.SkinApi;
import app.skins.adapter.CodeAdapter;

import com.apps.roblox.skins.activity.CodeActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.google.android.material.textview.MaterialTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages the code list: the request offset is the number of codes already loaded.
 */
public final class CodeListScrollListener extends RecyclerView.OnScrollListener
{
	public final CodeActivity activity;

	/** True while a page request is unanswered, so the list's end asks for each page once. */
	public boolean loading;

	public CodeListScrollListener (final CodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged (final RecyclerView recyclerView, final int newState)
	{
	}

	/**
	 * This runs on every scroll callback, so each scroll event that ends on the last item issues
	 * another request once the previous one is answered. No loading indicator is shown beforehand.
	 */
	@Override
	public final void onScrolled (final RecyclerView recyclerView, final int dx, final int dy)
	{
		final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager ();

		if (null == layoutManager)
			return;

		// Load the next page once the last item has become visible
		if (!loading && layoutManager.V0 () == activity.codeList.size () - 1)
		{
			loading = true;
			SplashActivity.serverConfig.fetchSkinData (activity, activity.category, activity.codeList.size (), new SkinApi.SkinResponseListener ()
			{
				@Override
				public final void onSuccess (final String response)
				{
					loading = false;

					try
					{
						final JSONObject json = new JSONObject (response);
						final String data = json.getString ("data");

						// "No data found" arrives in place of the array when nothing is left. In
						// that case the list, progress bar and empty text stay as they are.
						if (!data.trim ().equalsIgnoreCase ("No data found"))
						{
							final JSONArray jsonArray = json.getJSONArray ("data");

							for (int i = 0; i < jsonArray.length (); i++)
							{
								final JSONObject jsonObject = jsonArray.getJSONObject (i);
								// code_id must be present and an int, or the rest of the page is
								// dropped through JSONException, but its value is not kept.
								jsonObject.getInt ("code_id");
								final String codeName = jsonObject.getString ("code_name");
								activity.codeList.add (new CodeItem (codeName));
							}

							((ProgressBar) activity.binding.progressBar).setVisibility (View.GONE);

							// The empty text is shown only when no codes have been loaded at all,
							// counting this page.
							if (activity.codeList.size () == 0)
								((MaterialTextView) activity.binding.emptyText).setVisibility (View.VISIBLE);
							else
							{
								final CodeAdapter adapter = activity.adapter;
								// The adapter receives the same list instance, so later additions
								// to codeList are visible to it too.
								adapter.items = activity.codeList;
								adapter.notifyDataSetChanged ();
							}
						}
					}
					catch (final JSONException e)
					{
						// The codes read before the malformed one are shown.
						e.printStackTrace ();
						((ProgressBar) activity.binding.progressBar).setVisibility (View.GONE);
						activity.adapter.notifyDataSetChanged ();
					}
				}

				// On a network error the progress bar is hidden, and the empty text is shown when
				// no codes are listed.
				@Override
				public final void onError (final VolleyError error)
				{
					loading = false;
					((ProgressBar) activity.binding.progressBar).setVisibility (View.GONE);

					if (activity.codeList.isEmpty ())
						((MaterialTextView) activity.binding.emptyText).setVisibility (View.VISIBLE);
				}
			});
		}
	}
}
