// Stand-in for Firebase Installations' InstallationTokenResult (library-internal; bare declaration).
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
