package fashion.art.mehndidesign.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fashion.art.mehndidesign.model.SliderEntry;

/**
 * Fetches one page of search results into VideoCache.videos, then chains itself until no
 * nextPageToken is left.
 */
final class VideoFetchTask extends AsyncTask
{

    final MainActivityBro activity;
    VideoFetchTask(MainActivityBro activity1)
    {
        super();
        activity = activity1;
    }

    private String fetchVideos()
    {
        // The literal string "null" marks a missing token. Any other value is appended as
        // &pageToken=.
        if(!activity.pageToken.equalsIgnoreCase("null"))
        {
            // The response body is null when the fetch fails.
            activity.responseBody = HttpHelper.fetchUrl(activity.searchUrl + "&pageToken=" + activity.pageToken);
        } else
        {
            activity.responseBody = HttpHelper.fetchUrl(activity.searchUrl);
        }
        // Only a parsed page names the next one, so a failed fetch (null body) or a non-JSON body
        // ends the chain with the pages fetched so far.
        activity.pageToken = "null";
        if(activity.responseBody == null)
        {
            return null;
        }
        try
        {
            // A non-JSON body throws JSONException and is caught below.
            JSONObject jsonObject = new JSONObject(activity.responseBody);
            // The last page has no nextPageToken, so "null" ends the chain.
            if(jsonObject.has("nextPageToken"))
            {
                activity.pageToken = jsonObject.getString("nextPageToken");
            } else
            {
                activity.pageToken = "null";
            }
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            Log.d("Lochi", "" + jsonArray.length());
            for(int i = 0; i < jsonArray.length(); i++)
            {
                // Results without a videoId, such as channels or playlists, are skipped.
                if(!jsonArray.getJSONObject(i).getJSONObject("id").has("videoId"))
                {
                    continue;
                }
                SliderEntry sliderEntry = new SliderEntry();
                JSONObject idObject = jsonArray.getJSONObject(i).getJSONObject("id");
                JSONObject snippetObject = jsonArray.getJSONObject(i).getJSONObject("snippet");
                // imageUrl gets the video id, link gets the title and title gets the thumbnail
                // URL. VideoClickHandler reads the fields in this order.
                sliderEntry.imageUrl = idObject.getString("videoId");
                sliderEntry.link = snippetObject.getString("title");
                sliderEntry.title = snippetObject.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                // Entries are appended to the shared static list and never cleared here. Running
                // the chain again adds duplicates.
                VideoCache.videos.add(sliderEntry);
                Log.d("London", String.valueOf(i));
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
        Log.d("chodu", "" + VideoCache.videos.size());
        // Always null. The work is done through side effects on the activity and the cache.
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        return fetchVideos();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // Runs on the main thread after each page. Paging continues only while a token remains and
        // the device is online.
        if(!activity.pageToken.equalsIgnoreCase("null"))
        {
            if(activity.isOnline())
                (new VideoFetchTask(activity)).execute(new String[0]);
            else
            {
                Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                activity.adapter.notifyDataSetChanged();
                activity.progressDialog.dismiss();
            }
        } else
        {
            // The adapter is notified and the dialog dismissed once the chain ends: after the last
            // page, or above when the device goes offline.
            activity.adapter.notifyDataSetChanged();
            activity.progressDialog.dismiss();
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
