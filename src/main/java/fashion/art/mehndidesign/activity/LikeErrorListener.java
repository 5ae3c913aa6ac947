package fashion.art.mehndidesign.activity;

import android.util.Log;

import com.android.volley.aa;
import com.android.volley.u;

final class LikeErrorListener implements u
{

	final SecondActivity activity;


	LikeErrorListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	/**
	 * Errors are only logged with a fixed message; nothing is retried or shown.
	 */
	@Override
	public final void a(final aa onErrorResponse2)
	{
		Log.d("its not ok", "john");
	}

}
