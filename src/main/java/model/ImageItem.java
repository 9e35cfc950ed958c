/*
 * A plain data holder with public fields, so MyApplication can fill it by field name through
 * reflection and FavoriteDbHelper by column. autoImage and type default to "N", the plain-picture
 * value, so items whose data omits them count as plain pictures.
 */
package model;

/**
 * One picture or message of a list, as the content data holds it. autoImage and type are "N" for
 * a plain picture; any other value marks a picture with a headline and message laid over it, in
 * the text block that style names ("top", "middle" or "bottom").
 */
public class ImageItem {
    public String title;
    public String catName;
    public String imageUrl;
    public String message;
    public int vip;
    public String autoImage = "N";
    public String headline;
    public String style;
    public int pattern;
    public int headlineColor;
    public int bodyColor;
    public String headlineFont;
    public String bodyFont;
    public String type = "N";
    public String folder;
    public String fileName;
}
