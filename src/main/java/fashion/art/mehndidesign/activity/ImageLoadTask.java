/*
 * Sets a view's picture from a URL. load tags the view with the URL and shows a cached bitmap at
 * once, or clears the view and starts a task that downloads and decodes on the thread pool.
 * onPostExecute caches the result and shows it only if the view's tag still names that URL.
 */
package fashion.art.mehndidesign.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows a picture from the network in an ImageView, fetched off the main thread. A view that is
 * recycled for another picture meanwhile keeps the newer one.
 */
public final class ImageLoadTask extends AsyncTask
{

	/**
	 * Holds 64 bitmaps, counted by entry since no size function is given; the least recently used
	 * goes first.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<>(64);

	final ImageView view;

	final String url;


	private ImageLoadTask(final ImageView view, final String url)
	{
		this.view = view;
		this.url = url;
	}


	public static void load(final ImageView view, final String url)
	{
		view.setTag(url);
		final Bitmap cached = cache.get(url);
		if (cached != null) view.setImageBitmap(cached);
		else
		{
			view.setImageDrawable(null);
			new ImageLoadTask(view, url).executeOnExecutor(THREAD_POOL_EXECUTOR);
		}
	}


	@Override
	protected final Object doInBackground(final Object... params)
	{
		try (InputStream in = new URL(url).openStream())
		{
			return BitmapFactory.decodeStream(in);
		}
		catch (final IOException e)
		{
			Log.e("ImageLoadTask", url + ": " + e.getMessage());
			return null;
		}
	}


	@Override
	protected final void onPostExecute(final Object bitmap)
	{
		// A failed download or decode is not cached, so the next load of that URL tries again.
		if (bitmap == null) return;
		cache.put(url, (Bitmap) bitmap);
		if (url.equals(view.getTag())) view.setImageBitmap((Bitmap) bitmap);
	}

}
