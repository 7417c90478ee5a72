// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX activity): starts the
// operation a registered contract describes.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /**
     * AndroidX also declares unregister and getContract.
     */
    public abstract void launch(I input);
}
