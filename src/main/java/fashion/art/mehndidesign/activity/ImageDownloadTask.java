package fashion.art.mehndidesign.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Downloads one image into the app folder on external storage while driving the progress dialog of
 * SecondActivity; downloadMode picks save (0) or share (1).
 */
final class ImageDownloadTask extends AsyncTask
{

	final SecondActivity activity;


	ImageDownloadTask(final SecondActivity activity2)
	{
		activity = activity2;
	}


	private String downloadImage(final String... strings)
	{
		InputStream input = null;
		try
		{
			final URL url = new URL(strings[0]);
			final URLConnection connection = url.openConnection();
			connection.connect();
			// mkdirs does nothing when the folder already exists.
			final File rootFile = new File("/sdcard/Latest Mehndi Design/");

			rootFile.mkdirs();

			// Names are unique only to the second, so two saves within the same second write the
			// same file.
			final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

			final int fileLength = connection.getContentLength();

			// download the file
			input = new BufferedInputStream(url.openStream(), 8192);
			// Output stream
			if (activity.downloadMode == 0)
			{
				activity.outputStream = new FileOutputStream("/sdcard/Latest Mehndi Design/" + timeStamp + ".jpg");
			}
			else
			{
				// Share mode always overwrites the single Shareit.jpg, which onPostExecute then
				// shares.
				activity.outputStream = new FileOutputStream("/sdcard/Latest Mehndi Design/" + "Shareit.jpg");
			}

			final byte data[] = new byte[1024];

			long total = 0;

			int count;
			while ((count = input.read(data)) != -1)
			{
				// Progress is the percent of Content-Length read so far, e.g. 512000 of 1024000
				// bytes gives 50.
				total += count;
				// publishing the progress....
				this.publishProgress("" + (int) (total * 100 / fileLength));
				activity.outputStream.write(data, 0, count);
			}

			activity.outputStream.flush();
			activity.outputStream.close();
			input.close();
			// The file written, for onPostExecute; null below marks a failed download.
			return "/sdcard/Latest Mehndi Design/" + (activity.downloadMode == 0 ? timeStamp + ".jpg" : "Shareit.jpg");
		}
		catch (final Exception e)
		{
			// Any failure is logged; onPostExecute still runs and gets null.
			Log.e("Error: ", e.getMessage());
		}
		finally
		{
			// Closes both streams on the error path too; closing a closed stream does nothing.
			try
			{
				if (input != null) input.close();
				if (activity.outputStream != null) activity.outputStream.close();
			}
			catch (final IOException e)
			{}
		}

		return null;

	}


	@Override
	protected final Object doInBackground(final Object[] params)
	{
		return downloadImage((String[]) params);
	}


	protected final void onPostExecute(final Object path)
	{
		if (path != null)
		{
			final File file = new File((String) path);
			final Uri contentUri = Uri.fromFile(file);
			// Asks the media scanner to index the saved file so the image shows up in galleries.
			final Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
			activity.sendBroadcast(scanFileIntent);
		}
		activity.progressDialog.setProgress(0);
		// Pairs with showDialog(0) in onPreExecute.
		activity.dismissDialog(0);

		// A failed download shares nothing, not even an older Shareit.jpg.
		if (activity.downloadMode == 1 && path != null)
		{
			final Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			// This path must match the file written in share mode.
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/Latest Mehndi Design/Shareit.jpg"));
			activity.startActivity(Intent.createChooser(share, "Share Image"));
		}

	}


	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.showDialog(0);
	}


	protected final void onProgressUpdate(final Object[] values)
	// update the progress
	{
		// Values arrive as strings from publishProgress and are parsed back to an int percent.
		activity.progressDialog.setProgress(Integer.parseInt((String) values[0]));
	}

}
