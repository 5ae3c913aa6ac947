/*
 * Mutable public-field holder for a title, image URL and link.
 */
package fashion.art.mehndidesign.model;

public final class SliderEntry {

    public String title;

    public String imageUrl;

    public String link;
}
