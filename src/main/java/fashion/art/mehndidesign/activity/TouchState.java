package fashion.art.mehndidesign.activity;

/**
 * What a TouchImageView is doing with the current gesture.
 */
enum TouchState
{
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
