/*
 * Volley error callback for LaunchActivity; it logs the VolleyError under the "Volley Error" debug
 * tag and leaves the activity unchanged.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final  class LaunchErrorListener implements Response.ErrorListener
{

    final LaunchActivity activity;
    LaunchErrorListener(LaunchActivity a)
    {
        super();
        activity = a;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        Log.d("Volley Error", "Error" + error);
    }
}
