package fashion.art.mehndidesign.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.database.PokemonDbHelper;

/**
 * Splash screen: loads the category list and puts the bundled designs in place, then opens
 * NavDrawerActivity. Offline it asks the user to connect and retry.
 */
public class LaunchActivity extends Activity
{

	boolean connected;

	JSONArray jsonArray;

	PokemonDbHelper dbHelper;


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		dbHelper = new PokemonDbHelper(this);
		// Connectivity is read once here; only the retry button checks again.
		connected = isNetworkAvailable();
		if (connected)
		{
			new LaunchLoadTask(this).execute();
		}
		else
		{
			final Dialog dialog = offlineDialog(this);
			dialog.findViewById(R.id.retry).setOnClickListener(new LaunchDialogClickListener(this, dialog));
			dialog.show();
		}
	}


	boolean isNetworkAvailable()
	{
		return isConnected(this);
	}


	static boolean isConnected(final Context context)
	{
		final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = manager.getActiveNetworkInfo();
		// There is no active network info when no network is up, so null counts as offline.
		return info != null && info.isConnected();
	}


	/**
	 * The no-network dialog; the caller gives its retry button a listener and shows it.
	 */
	static Dialog offlineDialog(final Activity activity)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.app_name);
		dialog.setContentView(R.layout.dialog_offline);
		// Not cancelable: Back cannot dismiss it, so only the retry listener can take the user on.
		dialog.setCancelable(false);
		return dialog;
	}


	/**
	 * Runs on LaunchLoadTask's worker thread and touches no view.
	 */
	void loadData()
	{
		// Copies only when missing, so an existing database is not overwritten on each launch.
		if (!CategoryLoader.isDatabaseAvailable()) copyDatabase();
		// Added from the worker thread; Volley still delivers the response and error to the main
		// thread.
		Volley.newRequestQueue(this).add(new JsonObjectRequest("http://images.example/categories.php",
				new PokeCategoryResponseListener(this), new LaunchErrorListener(this)));
	}


	/**
	 * Copies the bundled design database from the assets to where CategoryLoader opens it.
	 */
	private void copyDatabase()
	{
		final File target = getDatabasePath(CategoryLoader.DATABASE_NAME);
		// The databases directory may not exist before any database has been opened.
		target.getParentFile().mkdirs();
		try (InputStream in = getAssets().open(CategoryLoader.DATABASE_NAME); OutputStream out = new FileOutputStream(target))
		{
			final byte[] buffer = new byte[8192];
			int count;
			// The last read may fill only part of the buffer, so only count bytes are written.
			while ((count = in.read(buffer)) != -1)
				out.write(buffer, 0, count);
		}
		catch (final IOException e)
		{
			// On failure the launch carries on; only the log records it.
			Log.e("LaunchActivity", "Copying the design database failed", e);
		}
	}

}
