/*
 * Volley success callback that parses the response's "data" array, keeps the array on
 * ExitActivity, and appends one WallpaperCategory per entry to the static ExitActivity.items
 * before notifying the adapter. Entries with id 1 are skipped, and pkname, icon and appname fill
 * sliderName, phpName and imgUrl. Items are appended without clearing, so a second response adds
 * its entries again.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import fashion.art.mehndidesign.model.WallpaperCategory;

final class ExitResponseListener implements Response.Listener
{

	final ExitActivity activity;


	ExitResponseListener(final ExitActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onResponse(final Object o)
	{
		final JSONObject jsonObject = (JSONObject) o;
		Log.d("LOdda", jsonObject.toString());

		try
		{
			activity.jsonArray = jsonObject.getJSONArray("data");
			Log.d("LOdda2", activity.jsonArray.length() + "");
			for (int i = 0; i < activity.jsonArray.length(); i++)
			{
				final WallpaperCategory wallpaperCategory = new WallpaperCategory();
				final JSONObject object = activity.jsonArray.getJSONObject(i);

				final int id = object.getInt("id");
				final String name = object.getString("pkname");
				final String phpName = object.getString("icon");
				final String imageUrl = object.getString("appname");

				if (id != 1)
				{
					wallpaperCategory.categoryId = id;
					wallpaperCategory.sliderName = name;
					wallpaperCategory.phpName = phpName;
					wallpaperCategory.imgUrl = imageUrl;
					ExitActivity.items.add(wallpaperCategory);
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
		catch (final JSONException e)
		{
			// Reached on a missing key or a malformed entry. Entries added before it stay in
			// items, but notifyDataSetChanged is skipped.
			e.printStackTrace();
		}

	}

}
