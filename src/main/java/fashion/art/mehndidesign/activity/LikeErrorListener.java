/*
 * Volley error callback that only writes a fixed debug log line and ignores the VolleyError it
 * receives.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LikeErrorListener implements Response.ErrorListener
{

	final SecondActivity activity;


	LikeErrorListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onErrorResponse(final VolleyError error)
	{
		Log.d("its not ok", "john");
	}

}
