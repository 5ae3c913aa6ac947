/*
 * Volley error callback for ExitActivity; it logs the failed request's VolleyError under the
 * "Volley Error" debug tag and takes no other action.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ExitVolleyErrorListener implements Response.ErrorListener 
{
	final ExitActivity exitActivity;

	ExitVolleyErrorListener(ExitActivity exitactivity)
	{
		super();
		exitActivity = exitactivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		Log.d("Volley Error", "Error" + error);
	}
}
