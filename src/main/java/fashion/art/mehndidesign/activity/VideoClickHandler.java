/*
 * Opens PlayVideoAc for a tapped video, using the SliderEntry at that position in the shared
 * VideoCache.videos list that VideoFetchTask fills.
 */
package fashion.art.mehndidesign.activity;

import android.content.Intent;

import fashion.art.mehndidesign.model.SliderEntry;

final class VideoClickHandler implements VideoItemListener
{

    final MainActivityBro activity;

    VideoClickHandler(MainActivityBro activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    public final void onVideoClick(int position)
    {
        SliderEntry sliderEntry = (SliderEntry)VideoCache.videos.get(position);
        Intent intent = new Intent(activity, PlayVideoAc.class);
        // VideoFetchTask stores the video id in imageUrl and the title in link, so these extras
        // carry the id and the title.
        intent.putExtra("video_id", sliderEntry.imageUrl);
        intent.putExtra("Position", position);
        intent.putExtra("video_name", sliderEntry.link);
        activity.startActivity(intent);
    }


}
