package fashion.art.mehndidesign.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.InterstitialAd;

import java.io.OutputStream;
import java.util.ArrayList;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.adapter.ImagePagerAdapter;
import fashion.art.mehndidesign.model.WallpaperRecord;

/**
 * Design viewer: pages through the grid's designs, each zoomable, with Save and Share.
 */
public class SecondActivity extends Activity
{

	ArrayList<WallpaperRecord> images;

	int currentPage, nextAdPage, previousAdPage;

	/** 0 saves the download under a timestamped name, 1 shares it. */
	int downloadMode;

	OutputStream outputStream;

	ProgressDialog progressDialog;

	/**
	 * Counts for this viewer alone; separate from AppState.clickCount.
	 */
	int clickCount;

	int adClickLimit = 2;

	int selectedImageId;

	InterstitialAd interstitialAd;


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		// The same list object the grid shows, so positions match the grid's.
		images = NavDrawerActivity.categories;
		currentPage = getIntent().getIntExtra("ItemPosition", 0);
		// Ad pages sit four either side of the start: starting at page 10 gives 14 and 6.
		nextAdPage = currentPage + 4;
		previousAdPage = currentPage - 4;

		final ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter(this, images));
		pager.setCurrentItem(currentPage);
		pager.setOnPageChangeListener(new ViewPagerPageListener(this));
		findViewById(R.id.save).setOnClickListener(new SaveImageClickListener(this));
		findViewById(R.id.share).setOnClickListener(new ShareImageClickListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new InterstitialAdListener2(this));
		interstitialAd.loadAd();
	}


	/**
	 * True when the storage permission is granted; else it asks for it and answers false.
	 */
	boolean canDownload()
	{
		// When permission is missing, the answer arrives in onRequestPermissionsResult with
		// request code 1; the tap that asked does nothing more.
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return true;
		requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
		return false;
	}


	void sendLike(final int imageId)
	{
		// The image id goes to the server as its decimal string.
		Volley.newRequestQueue(this).add(new LikeRequest(this, "http://images.example/like.php", new LikeSuccessListener(this),
				new LikeErrorListener(this), String.valueOf(imageId)));
	}


	/**
	 * Asks for an interstitial that shows once it has loaded.
	 */
	void showInterstitial()
	{
		// Replaces the ad made in onCreate; AdCloseListener takes over from
		// InterstitialAdListener2.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new AdCloseListener(this));
		interstitialAd.loadAd();
	}


	/**
	 * The download progress dialog that ImageDownloadTask shows as dialog 0.
	 */
	@Override
	protected Dialog onCreateDialog(final int id)
	{
		// Every id gets this same dialog; the activity creates it once per id and reuses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Downloading image...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		return progressDialog;
	}

}
