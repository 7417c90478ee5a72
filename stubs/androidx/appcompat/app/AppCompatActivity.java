// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat): the base class of the
// app's screens. The app calls only framework Activity API and registerForActivityResult on it.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

/**
 * Empty, unlike AndroidX's class with its action bar and theme support.
 */
public class AppCompatActivity extends ComponentActivity {
}
