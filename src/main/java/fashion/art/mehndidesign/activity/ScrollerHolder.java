/*
 * Picks one scroller by API level: below Gingerbread, a Scroller with useLegacyScroller true,
 * otherwise an OverScroller with it false. Only the chosen field is set, so callers must branch on
 * the flag.
 */
package fashion.art.mehndidesign.activity;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

final class ScrollerHolder
{

	final TouchImageView view;

	Scroller scroller;

	OverScroller overScroller;

	boolean useLegacyScroller;


	public ScrollerHolder(final TouchImageView view, final Context context)
	{
		this.view = view;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
		{
			useLegacyScroller = true;
			scroller = new Scroller(context);
		}
		else
		{
			useLegacyScroller = false;
			overScroller = new OverScroller(context);
		}
	}

}
