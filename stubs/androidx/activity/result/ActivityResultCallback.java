// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX activity): receives the
// parsed result of a launch made through ComponentActivity.registerForActivityResult.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
