/*
 * Runs in two steps. doInBackground fetches and parses the page into design records off the main
 * thread. Then onPostExecute, on the main thread, publishes the list as
 * NavDrawerActivity.categories and gives the grid a new PhotoAdapter over it.
 */
package fashion.art.mehndidesign.activity;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import fashion.art.mehndidesign.adapter.PhotoAdapter;
import fashion.art.mehndidesign.model.WallpaperRecord;

/**
 * Loads the designs of the server page named by NavDrawerActivity.pageName and shows them in the
 * grid.
 */
final class LoadPopularTask extends AsyncTask
{

	final NavDrawerActivity activity;


	LoadPopularTask(final NavDrawerActivity activity1)
	{
		activity = activity1;
	}


	@Override
	protected final Object doInBackground(final Object... params)
	{
		final ArrayList<WallpaperRecord> designs = new ArrayList<>();
		final String response = HttpHelper.fetchUrl("http://images.example/" + activity.pageName);
		// A failed fetch yields an empty list, so the grid is emptied rather than left showing the
		// previous category.
		if (response == null) return designs;
		try
		{
			final JSONArray data = new JSONObject(response).getJSONArray("data");
			for (int i = 0; i < data.length(); i++)
			{
				final JSONObject item = data.getJSONObject(i);
				// Same mapping as CategoryLoader's rows.
				final WallpaperRecord wallpaper = new WallpaperRecord();
				wallpaper.wallpaperId = item.getInt("id");
				wallpaper.wallpaperName = item.getString("thumb_image");
				wallpaper.wallpaperUrl = item.getString("original_image");
				wallpaper.sortOrder = item.getInt("cat_id");
				designs.add(wallpaper);
			}
		}
		catch (final JSONException e)
		{
			// Malformed JSON keeps the records parsed before the error, so a page can show part of
			// its designs.
			Log.e("LoadPopularTask", "Bad page " + activity.pageName, e);
		}
		return designs;
	}


	@Override
	protected final void onPostExecute(final Object designs)
	{
		// SecondActivity reads this static list, so the viewer pages through whatever category was
		// loaded last.
		NavDrawerActivity.categories = (ArrayList) designs;
		activity.adapter = new PhotoAdapter(activity.getApplicationContext(), NavDrawerActivity.categories, activity.imageSize);
		activity.adapter.notifyDataSetChanged();
		activity.recyclerView.setAdapter(activity.adapter);
	}

}
