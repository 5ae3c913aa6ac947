/*
 * Sends an intent with action ACTION_CLOSE to any receiver registered for that action, then
 * finishes ExitActivity.
 */
package fashion.art.mehndidesign.activity;

import android.content.Intent;
import android.view.View;

final class ExitYesListener implements View.OnClickListener
{

	final ExitActivity activity;


	ExitYesListener(final ExitActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onClick(final View v)
	{
		final Intent closeIntent = new Intent("ACTION_CLOSE");
		activity.sendBroadcast(closeIntent);
		activity.finish();
	}

}
