/*
 * On an item click, starts a new PlayVideoAc for the entry at that position in relatedVideos. It
 * passes the entry's imageUrl as video_id, its link as video_name and the position, then finishes
 * the current instance with no transition animation.
 */
package fashion.art.mehndidesign.activity;

import android.content.Intent;

import fashion.art.mehndidesign.model.SliderEntry;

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

		final Intent intent = new Intent(activity.getApplicationContext(), PlayVideoAc.class);
		intent.putExtra("video_id", slider.imageUrl);

		intent.putExtra("Position", position);

		intent.putExtra("video_name", slider.link);

		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(intent);
		activity.finish();
	}


	final PlayVideoAc activity;

}
