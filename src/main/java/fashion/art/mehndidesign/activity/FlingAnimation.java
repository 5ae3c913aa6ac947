/*
 * Runs one fling of a TouchImageView's image. The constructor sets the view to FLING, reads the
 * current matrix translation and starts the holder's scroller within bounds that keep the image
 * covering the view. run is posted each animation frame. It moves the matrix by the scroller's
 * change since the last frame, clamps it with fixTrans, applies the matrix and reposts itself
 * until the scroller stops. cancelFling forces the scroller to finish and sets the state back to
 * NONE.
 */
package fashion.art.mehndidesign.activity;

import android.graphics.Matrix;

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

		// A wider image may move from viewWidth - imageWidth up to 0; e.g. view 1080 and image
		// 1620 give minX -540 and maxX 0. A narrower image gets min = max = startX, so it cannot
		// move horizontally.
		if (view.getImageWidth() > view.viewWidth)
		{
			minX = view.viewWidth - (int) view.getImageWidth();
			maxX = 0;

		}
		else
		{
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

		if (scrollerHolder.useLegacyScroller) scrollerHolder.scroller.fling(startX, startY, velocityX, velocityY,
				minX, maxX, minY, maxY);
		else scrollerHolder.overScroller.fling(startX, startY, velocityX, velocityY, minX,
				maxX, minY, maxY);

		currentX = startX;
		currentY = startY;

	}


	public final void cancelFling()
	{
		if (scrollerHolder != null)
		{
			view.state = TouchState.NONE;
			if (scrollerHolder.useLegacyScroller) scrollerHolder.scroller.forceFinished(true);
			else scrollerHolder.overScroller.forceFinished(true);
		}
	}


	@Override
	public final void run()
	{
		final boolean finished = scrollerHolder.useLegacyScroller ? scrollerHolder.scroller.isFinished()
				: scrollerHolder.overScroller.isFinished();
		if (finished)
		{
			// Clearing the holder ends the fling; a later cancelFling then does nothing.
			scrollerHolder = null;
		}
		else
		{
			final boolean running;
			if (scrollerHolder.useLegacyScroller)
			{
				running = scrollerHolder.scroller.computeScrollOffset();
			}
			else
			{
				running = scrollerHolder.overScroller.computeScrollOffset();
			}
			if (running)
			{
				final int newX = scrollerHolder.useLegacyScroller ? scrollerHolder.scroller.getCurrX()
						: scrollerHolder.overScroller.getCurrX();

				final int newY = scrollerHolder.useLegacyScroller ? scrollerHolder.scroller.getCurrY() : scrollerHolder.overScroller.getCurrY();

				// Only the change since the previous frame is posted, because the matrix already
				// holds the moves of earlier frames.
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
