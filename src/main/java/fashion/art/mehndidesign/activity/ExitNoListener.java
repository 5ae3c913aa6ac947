/*
 * Click handler that starts NavDrawerActivity and then finishes ExitActivity, so ExitActivity is
 * replaced rather than kept on the back stack.
 */
package fashion.art.mehndidesign.activity;

import android.content.Intent;
import android.view.View;

final class ExitNoListener implements View.OnClickListener
{

	final ExitActivity activity;


	ExitNoListener(final ExitActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onClick(final View v)
	{
		final Intent i = new Intent(activity, NavDrawerActivity.class);
		activity.startActivity(i);
		activity.finish();
	}

}
