/*
 * Volley success callback that only writes a fixed debug log line and ignores the response.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;

import com.android.volley.Response;

final class LikeSuccessListener implements Response.Listener
{

	final SecondActivity activity;


	LikeSuccessListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onResponse(final Object response)
	{
		Log.d("its ok", "username");
	}

}
