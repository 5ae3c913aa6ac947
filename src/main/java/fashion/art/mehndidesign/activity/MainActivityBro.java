package fashion.art.mehndidesign.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.adapter.RowAdapter;
import fashion.art.mehndidesign.model.SliderEntry;

/**
 * Video list: every page of a mehndi design video search, fetched by VideoFetchTask into
 * VideoCache.videos.
 */
public class MainActivityBro extends Activity
{

	boolean connected;

	ProgressDialog progressDialog;

	/** "null" until the first page names the next one, and again after the last page. */
	String pageToken = "null";

	/** The body of the page fetched last, or null when that fetch failed. */
	String responseBody;

	String searchUrl;

	RowAdapter<SliderEntry> adapter;

	InterstitialAd interstitialAd;


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_bro);
		// maxResults=10 makes each fetched page hold up to ten videos.
		searchUrl = "https://www.googleapis.com/youtube/v3/search?part=snippet&type=video&maxResults=10&q=mehndi+design&key="
				+ getString(R.string.api_key);
		// VideoCache.videos is static and shared with PlayVideoAc, so it is emptied to start from
		// the first page without repeats.
		VideoCache.videos.clear();
		// The adapter wraps the shared list itself, so rows VideoFetchTask adds appear once the
		// adapter is notified.
		adapter = new RowAdapter<SliderEntry>(this, VideoCache.videos, video -> video.title, video -> video.link);
		final RecyclerView list = findViewById(R.id.video_list);
		list.setAdapter(adapter);
		list.addOnItemTouchListener(new VideoRecyclerTouchListener(this, list, new VideoClickHandler(this)));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		interstitialAd.loadAd();

		connected = hasActiveNetwork();
		if (connected)
		{
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Its loading....");
			progressDialog.show();
			// The progress dialog is shown first so it covers the whole fetch.
			new VideoFetchTask(this).execute();
		}
		else
		{
			// Same non-cancelable offline dialog as the launch screen; its retry decides when to
			// fetch.
			final Dialog dialog = LaunchActivity.offlineDialog(this);
			dialog.findViewById(R.id.retry).setOnClickListener(new ProgressDialogClickListener(this, dialog));
			dialog.show();
		}
	}


	boolean hasActiveNetwork()
	{
		return LaunchActivity.isConnected(this);
	}


	boolean isOnline()
	{
		return LaunchActivity.isConnected(this);
	}

}
