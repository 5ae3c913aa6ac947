/*
 * Implements f. Its a() calls a() on the d passed to the constructor, and the class also keeps the
 * PlayVideoAc.
 */
package fashion.art.mehndidesign.activity;

import com.google.android.youtube.player.d;
import com.google.android.youtube.player.f;

final class PlayerSetupListener implements f
{

	final PlayVideoAc activity;

	final d player;


	PlayerSetupListener(final PlayVideoAc ac, final d player)
	{
		activity = ac;
		this.player = player;
	}


	@Override
	public final void a()
	{
		player.a();
	}

}
