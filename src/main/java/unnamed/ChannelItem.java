package unnamed;

/**
 * One channel of a pack: its name and the address of its logo ("" when it has none).
 */
public class ChannelItem {
    public String name;
    /**
     * ChannelAdapter treats an empty or a null url alike, as no logo.
     */
    public String url;
}
