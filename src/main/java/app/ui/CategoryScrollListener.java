/*
 * Implements endless scrolling for a category list. Each scroll checks whether the last item is
 * visible and, if no request is pending, asks the skin API for more items, passing the current
 * list size. Responses for the Stuff category type are parsed here into SkinModel items, and every
 * other type is handed to CategoryActivity.appendSkins. Both response listeners clear loading and
 * hide the indicator first, so an empty or failed answer still lets a later scroll retry.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.SkinModel;
import com.android.volley.VolleyError;
import app.skins.SkinApi;

import com.apps.roblox.skins.activity.CategoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener
{
	public final CategoryActivity activity;

	/** True while a page request is unanswered, so the list's end asks for each page once. */
	public boolean loading;

	public CategoryScrollListener (final CategoryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged (final RecyclerView recyclerView, final int newState)
	{
	}

	@Override
	public final void onScrolled (final RecyclerView recyclerView, final int dx, final int dy)
	{
		final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager ();

		// Without a layout manager there is no visible position to compare, so nothing is loaded.
		if (null == layoutManager)
			return;

		// Load the next page once the last item has become visible and no page is on its way
		if (!loading && layoutManager.V0 () == activity.skinList.size () - 1)
		{
			loading = true;
			// The load-more indicator is shown before the request is sent and hidden on its answer.
			activity.binding.loadMoreProgress.setVisibility (View.VISIBLE);

			// The type is trimmed and compared without regard to case, so " stuff " also takes
			// this branch.
			if (activity.categoryType.trim ().equalsIgnoreCase ("Stuff"))
			{
				// The count already held is passed along with the request, for example 20 once
				// twenty items are listed.
				SkinApi.instance.fetchSkinData (activity, activity.category, activity.skinList.size (), new SkinApi.SkinResponseListener ()
				{
					@Override
					public final void onSuccess (final String response)
					{
						loading = false;
						activity.binding.loadMoreProgress.setVisibility (View.GONE);

						try
						{
							final JSONObject json = new JSONObject (response);
							final String data = json.getString ("data");

							// The data field is first read as a string. The text No data found
							// marks the end of the list, and any other value leads to the same
							// field being read again as an array.
							if (!data.trim ().equalsIgnoreCase ("No data found"))
							{
								final JSONArray jsonArray = json.getJSONArray ("data");

								for (int i = 0; i < jsonArray.length (); i++)
								{
									final JSONObject jsonObject = jsonArray.getJSONObject (i);
									final int stuffId = jsonObject.getInt ("stuff_id");
									final String thumbnail = jsonObject.getString ("stuff_thumbnail");
									final String url = jsonObject.getString ("stuff_url");
									// stuff_status must be present or a JSONException ends
									// parsing, but its value is not kept.
									jsonObject.getString ("stuff_status");
									// Fixed text values fill the item fields that the response
									// does not supply.
									activity.skinList.add (new SkinModel (stuffId, "-1", "stuff", thumbnail, "null", url, "null", "Free"));
								}

								// The new items are appended to the activity's list, and the whole
								// list is then handed to the adapter, not just the new page.
								if (activity.skinList.size () == 0)
									activity.binding.emptyView.setVisibility (View.VISIBLE);
								else
									activity.adapter.setItems (activity.skinList);

								return;
							}

							// On the end marker nothing is added. Because loading is already
							// false, a later scroll at the last item sends the same request again.
							return;
						}
						catch (final JSONException e)
						{
							// A malformed Stuff response is logged; the items read before it are shown.
							e.printStackTrace ();
							activity.adapter.setItems (activity.skinList);
						}
					}

					@Override
					public final void onError (final VolleyError error)
					{
						loading = false;
						activity.binding.loadMoreProgress.setVisibility (View.GONE);

						// An error leaves existing items in place, and the empty view appears only
						// when nothing has been loaded.
						if (activity.skinList.isEmpty ())
							activity.binding.emptyView.setVisibility (View.VISIBLE);
					}
				});

				return;
			}

			SkinApi.instance.fetchSkinData (activity, activity.category, activity.skinList.size (), new SkinApi.SkinResponseListener ()
			{
				@Override
				public final void onSuccess (final String response)
				{
					loading = false;
					activity.binding.loadMoreProgress.setVisibility (View.GONE);

					try
					{
						if (!new JSONObject (response).getString ("data").trim ().equalsIgnoreCase ("No data found"))
							CategoryActivity.appendSkins (activity, response);
					}
					catch (final JSONException e)
					{
						// A malformed page is only logged, as in the Stuff branch.
						e.printStackTrace ();
					}
				}

				@Override
				public final void onError (final VolleyError error)
				{
					loading = false;
					activity.binding.loadMoreProgress.setVisibility (View.GONE);

					if (activity.skinList.isEmpty ())
						activity.binding.emptyView.setVisibility (View.VISIBLE);
				}
			});
		}
	}
}
