/*
 * Immutable holder for one sniffed video address, read through getUrl.
 */
package model;

public class ParseItem {
    private final String url;

    public ParseItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
