// Stand-in for Google datatransport's TransportContext, renamed events.EventContext here, and its
// Builder (library-internal; bare declaration).
package events;

import com.google.android.datatransport.Priority;

public final class EventContext {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private byte[] extras;

        public Builder setName(String name) {
            return this;
        }

        public Builder setPriority(Priority priority) {
            return this;
        }

        public byte[] getExtras() {
            return extras;
        }

        public void setExtras(byte[] value) {
            extras = value;
        }

        /**
         * build gives null here, while datatransport returns a TransportContext holding the name
         * and priority.
         */
        public Object build() {
            return null;
        }
    }
}
