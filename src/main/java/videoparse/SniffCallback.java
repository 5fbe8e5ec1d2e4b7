/*
 * Reports a sniff's outcome: a list of found items, or failure.
 */
package videoparse;

import java.util.ArrayList;

import model.ParseItem;

public interface SniffCallback {
    void onSniffed(ArrayList<ParseItem> items);

    void onSniffFailed();
}
