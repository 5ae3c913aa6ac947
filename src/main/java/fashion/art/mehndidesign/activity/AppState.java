package fashion.art.mehndidesign.activity;

/**
 * Process-wide state shared by the screens.
 */
final class AppState
{
	/** Drawer position of the category chosen last. */
	static int selectedPosition;

	/** Clicks since the last interstitial; the third one loads an ad. */
	static int clickCount;

	static boolean adsEnabled = true;
}
