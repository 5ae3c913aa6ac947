/*
 * Mutable public-field holder for a wallpaper's id, name, URL and order.
 */
package fashion.art.mehndidesign.model;

public final class WallpaperRecord {
    public int wallpaperId;
    public String wallpaperName;
    public String wallpaperUrl;
    public int sortOrder;
}
