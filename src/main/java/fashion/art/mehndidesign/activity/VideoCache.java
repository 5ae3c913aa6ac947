/*
 * Holds one process-wide raw List in a public static field, shared and mutable.
 */
package fashion.art.mehndidesign.activity;

import java.util.ArrayList;
import java.util.List;

public final class VideoCache
{
	public static List videos = new ArrayList();
}
