package unnamed;

/**
 * A load request: clear() stops it and releases what it holds, recycle() hands it back for reuse.
 */
public interface Request {

    void clear();

    void recycle();
}
