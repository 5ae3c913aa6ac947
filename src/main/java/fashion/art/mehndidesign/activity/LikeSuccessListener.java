package fashion.art.mehndidesign.activity;

import android.util.Log;

import com.android.volley.v;

final class LikeSuccessListener implements v
{

	final SecondActivity activity;


	LikeSuccessListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	/**
	 * The response is ignored; only a fixed debug line is logged.
	 */
	@Override
	public final void a(final Object username)
	{
		Log.d("its ok", "username");
	}

}
