/*
 * Keeps the PlayVideoAc it was made for and implements h with no members of its own.
 */
package fashion.art.mehndidesign.activity;

import com.google.android.youtube.player.h;

final class PlaybackEventsListener implements h
{

	final PlayVideoAc activity;


	PlaybackEventsListener(final PlayVideoAc ac)
	{
		activity = ac;
	}

}
