/*
 * Sets the title and cues the video from the intent's extras, loads an interstitial, and lists the
 * videos already fetched into VideoCache.videos, with their taps sent to PlayRecyclerItemListener.
 */
package fashion.art.mehndidesign.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.d;

import java.util.List;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.adapter.RowAdapter;
import fashion.art.mehndidesign.model.SliderEntry;

/**
 * Plays the video named by the intent, beside the list of the other fetched videos.
 */
public class PlayVideoAc extends Activity
{

	List<SliderEntry> relatedVideos;

	InterstitialAd interstitialAd;


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_video);
		((TextView) findViewById(R.id.video_title)).setText(getIntent().getStringExtra("video_name"));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd();

		final d player = findViewById(R.id.player);
		player.setPlayerStateChangeListener(new PlayerStateListener(this));
		player.setPlaybackEventListener(new PlaybackEventsListener(this));
		// Both listeners are attached before the cue call, so events from cueing reach them.
		player.cueVideo(getIntent().getStringExtra("video_id"), new PlayerSetupListener(this, player));

		// The same list object as VideoCache.videos, not a copy, so the list holds whatever that
		// cache holds when rows are bound.
		relatedVideos = VideoCache.videos;
		final RecyclerView list = findViewById(R.id.related_list);
		list.setAdapter(new RowAdapter<SliderEntry>(this, relatedVideos, video -> video.title, video -> video.link));
		list.addOnItemTouchListener(new PlayRecyclerTouchListener(this, list, new PlayRecyclerItemListener(this)));
		// "Position" defaults to 0, the top row, when the intent lacks it.
		list.setSelection(getIntent().getIntExtra("Position", 0));
	}

}
