package fashion.art.mehndidesign.activity;

import android.graphics.Matrix;

/**
 * Scrolls with fling momentum inside bounds that keep the image edges from passing the view edges,
 * reposting itself until the scroller stops.
 */
final class FlingAnimation implements Runnable
{

	final TouchImageView view;

	ScrollerHolder scrollerHolder;

	int currentX, currentY;


	FlingAnimation(final TouchImageView image, final int velocityX, final int velocityY)
	{
		view = image;
		view.state = TouchState.FLING;
		scrollerHolder = new ScrollerHolder(view, view.context);
		view.matrix.getValues(view.matrixValues);

		final int startX = (int) view.matrixValues[Matrix.MTRANS_X];
		final int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;

		// A wider image may move from viewWidth minus imageWidth up to 0, e.g. 1000 wide in 600
		// gives -400 to 0.
		if (view.getImageWidth() > view.viewWidth)
		{
			minX = view.viewWidth - (int) view.getImageWidth();
			maxX = 0;

		}
		else
		{
			// A narrower image is pinned to its start so the fling cannot move it on this axis.
			minX = maxX = startX;
		}

		if (view.getImageHeight() > view.viewHeight)
		{
			minY = view.viewHeight - (int) view.getImageHeight();
			maxY = 0;

		}
		else
		{
			minY = maxY = startY;
		}

		final ScrollerHolder fstoScrollerHolder = scrollerHolder;
		if (fstoScrollerHolder.useLegacyScroller) fstoScrollerHolder.scroller.fling(startX, startY, velocityX, velocityY,
				minX, maxX, minY, maxY);
		else fstoScrollerHolder.overScroller.fling(startX, startY, velocityX, velocityY, minX,
				maxX, minY, maxY);

		// Seeds the per-frame deltas computed in run().
		currentX = startX;
		currentY = startY;

	}


	public final void cancelFling()
	{
		if (scrollerHolder != null)
		{
			view.state = TouchState.NONE;
			final ScrollerHolder ScrollerHolder = this.scrollerHolder;
			if (ScrollerHolder.useLegacyScroller) ScrollerHolder.scroller.forceFinished(true);
			else ScrollerHolder.overScroller.forceFinished(true);
		}
	}


	@Override
	public final void run()
	{
		final ScrollerHolder ScrollerHolder = this.scrollerHolder;
		final boolean finished = ScrollerHolder.useLegacyScroller ? ScrollerHolder.scroller.isFinished()
				: ScrollerHolder.overScroller.isFinished();
		if (finished)
		{
			// Dropping the holder makes a later cancelFling do nothing.
			scrollerHolder = null;
		}
		else
		{
			final ScrollerHolder onScrollerHolder = this.scrollerHolder;
			final boolean newfinish;
			if (onScrollerHolder.useLegacyScroller)
			{
				newfinish = onScrollerHolder.scroller.computeScrollOffset();
			}
			else
			{
				newfinish = onScrollerHolder.overScroller.computeScrollOffset();
			}
			if (newfinish)
			{
				final ScrollerHolder scShrProxy = this.scrollerHolder;
				final int newX = scShrProxy.useLegacyScroller ? scShrProxy.scroller.getCurrX()
						: scShrProxy.overScroller.getCurrX();

				final ScrollerHolder scSrPry = this.scrollerHolder;
				final int newY = scSrPry.useLegacyScroller ? scSrPry.scroller.getCurrY() : scSrPry.overScroller.getCurrY();

				// The scroller reports absolute positions; only the change since the last frame
				// goes into the matrix.
				final int transX = newX - currentX;
				final int transY = newY - currentY;
				currentX = newX;
				currentY = newY;
				view.matrix.postTranslate(transX, transY);
				view.fixTrans();
				view.setImageMatrix(view.matrix);

				view.compatPostOnAnimation(this);
			}
		}
	}
}
