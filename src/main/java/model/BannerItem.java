/*
 * An immutable pair of a banner's image url and its link, both set once in the constructor.
 */
package model;

/** One banner of the dashboard slider: its image and the link a tap opens. */
public final class BannerItem {
    public final String imageUrl;
    public final String link;

    public BannerItem(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
