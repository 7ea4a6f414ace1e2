/*
 * Holds the eight values of one list entry, all final and set in the constructor. It implements
 * Serializable so an entry can travel through Java serialization, for example as an Intent extra.
 */
package model;

import java.io.Serializable;

/**
 * One skin or "Stuff" item of a list page. For a skin: category id, name, thumbnail, bundle,
 * likes, views and type; for a Stuff item likeStatus is "-1" and info holds its url.
 */
public final class SkinModel implements Serializable {
    public final int id;
    /**
     * Kept as a String, so a check for a Stuff item must compare with "-1" as text, not as an int.
     */
    public final String likeStatus;
    public final String title;
    public final String imageUrl;
    public final String bundle;
    public final String info;
    public final String detail;
    public final String accessType;

    public SkinModel(int id, String likeStatus, String title, String imageUrl, String bundle, String info, String detail, String accessType) {
        this.id = id;
        this.likeStatus = likeStatus;
        this.title = title;
        this.imageUrl = imageUrl;
        this.bundle = bundle;
        this.info = info;
        this.detail = detail;
        this.accessType = accessType;
    }
}
