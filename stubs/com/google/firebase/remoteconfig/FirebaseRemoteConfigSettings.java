// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (and its Builder); with no
// config server there is no fetch interval to honour, so nothing reads these settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Ignores seconds, even a negative value, which Firebase rejects with
         * IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
