package fashion.art.mehndidesign.activity;

import com.android.volley.toolbox.aa;
import com.android.volley.u;
import com.android.volley.v;

import java.util.HashMap;
import java.util.Map;

final class LikeRequest extends aa
{

	final SecondActivity activity;

	final String imageId;


	LikeRequest(final SecondActivity activity, final String url, final v onTaskCompleted, final u errorListener, final String imageId2)
	{
		super(url, onTaskCompleted, errorListener);
		this.activity = activity;
		imageId = imageId2;
	}


	/**
	 * Builds the parameter map for this request: the image id given at construction and a fixed
	 * status of like.
	 */
	@Override
	protected final Map d()
	{
		final Map params = new HashMap();
		params.put("img_id", imageId);
		params.put("status", "like");
		return params;
	}

}
