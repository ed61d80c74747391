/*
 * Immutable event whose three final fields are set once in the constructor and read directly by
 * subscribers.
 */
package unnamed;

/**
 * Bus event carrying the remote notice: its text, its link and whether it may be clicked.
 */
public class BannerMessage {
    public final String message;
    public final String url;
    public final boolean clickable;

    public BannerMessage(String message, String url, boolean clickable) {
        this.message = message;
        this.url = url;
        this.clickable = clickable;
    }
}
