/*
 * Plain data holder for one banner entry, with image, title, link and type as text.
 */
package model;

public class BannerItem {
    public String image;
    public String title;
    public String link;
    public String type;
}
