package fashion.art.mehndidesign.activity;

import android.content.Intent;

import fashion.art.mehndidesign.model.SliderEntry;

/**
 * Opens the tapped related video in a new PlayVideoAc and finishes this one, so only one player
 * screen is left behind.
 */
final class PlayRecyclerItemListener implements ItemClickListener
{


	PlayRecyclerItemListener(final PlayVideoAc activity)
	{
		this.activity = activity;
	}


	@Override
	public final void onItemClick(final int position)
	{
		SliderEntry slider = activity.relatedVideos.get(position);

		final Intent j = new Intent(activity.getApplicationContext(), PlayVideoAc.class);
		// The id is read from imageUrl and the name from link.
		j.putExtra("video_id", slider.imageUrl);

		j.putExtra("Position", position);

		j.putExtra("video_name", slider.link);

		j.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(j);
		activity.finish();
	}


	final PlayVideoAc activity;

}
