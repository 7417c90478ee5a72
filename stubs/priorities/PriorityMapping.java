// Stand-in for Google datatransport's PriorityMapping, renamed priorities.PriorityMapping here
// (library-internal; bare declaration).
package priorities;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    /**
     * Always null here, while datatransport maps a known value to its Priority.
     */
    public static Priority fromValue(int value) {
        return null;
    }
}
