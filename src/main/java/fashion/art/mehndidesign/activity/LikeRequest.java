/*
 * Volley POST StringRequest whose form body sets img_id to the given image id and status to like.
 */
package fashion.art.mehndidesign.activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class LikeRequest extends StringRequest
{

	final SecondActivity activity;

	final String imageId;


	LikeRequest(final SecondActivity activity, final String url, final Response.Listener listener, final Response.ErrorListener errorListener, final String imageId)
	{
		super(Request.Method.POST, url, listener, errorListener);
		this.activity = activity;
		this.imageId = imageId;
	}


	@Override
	protected final Map getParams()
	{
		// Volley calls this to build the POST body; a fresh map is built on each call.
		final Map params = new HashMap();
		params.put("img_id", imageId);
		params.put("status", "like");
		return params;
	}

}
