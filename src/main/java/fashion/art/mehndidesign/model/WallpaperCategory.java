/*
 * Mutable public-field holder for a category's id, names and image URL.
 */
package fashion.art.mehndidesign.model;

public final class WallpaperCategory {

    public int categoryId;

    public String sliderName;

    public String phpName;

    public String imgUrl;
}
