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


	LikeRequest(final SecondActivity activity, final String url, final Response.Listener onTaskCompleted, final Response.ErrorListener errorListener, final String imageId2)
	{
		super(Request.Method.POST, url, onTaskCompleted, errorListener);
		this.activity = activity;
		imageId = imageId2;
	}


	/**
	 * Builds the parameter map for this request: the image id given at construction and a fixed
	 * status of like.
	 */
	@Override
	protected final Map getParams()
	{
		final Map params = new HashMap();
		params.put("img_id", imageId);
		params.put("status", "like");
		return params;
	}

}
