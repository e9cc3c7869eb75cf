package unnamed;

/**
 * One row of ImageListAdapter: a title and an image address (full, or a path on the media host).
 */
public class ImageItem {
    public String title;
    /**
     * Either a full address or a path on the media host.
     */
    public String imageUrl;
}
