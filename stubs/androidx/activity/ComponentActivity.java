// Stand-in for androidx.activity.ComponentActivity (AndroidX activity): a plain Activity that adds
// registerForActivityResult, driven by the project's own androidx.activity.result.contract contracts.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public class ComponentActivity extends Activity {
    static final String ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    static final String EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    /** Each registration owns one request code; the range stays clear of the app's own codes. */
    private int nextRequestCode = 0x10000;
    /**
     * This map lives only as long as this activity object, whereas AndroidX saves its registration
     * keys across recreation.
     */
    private final SparseArray<Registration<?>> registrations = new SparseArray<>();

    /** A contract and the callback its parsed results go to. */
    private static final class Registration<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        Registration(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    /** Needs no lifecycle state, so it may be called from field initialisers, before onCreate. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        final int requestCode = nextRequestCode++;
        registrations.put(requestCode, new Registration<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                ActivityResultContract.SynchronousResult<O> synchronous =
                        contract.getSynchronousResult(ComponentActivity.this, input);
                if (synchronous != null) {
                    // The callback runs at once, inside launch, whereas AndroidX posts a
                    // synchronous result to the main looper.
                    callback.onActivityResult(synchronous.getValue());
                    return;
                }
                Intent intent = contract.createIntent(ComponentActivity.this, input);
                // AndroidX also gives intent-sender requests their own path; here they go to
                // startActivityForResult like any other Intent.
                if (ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), requestCode);
                } else {
                    startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration != null) {
            // The result is delivered whatever the lifecycle state, whereas AndroidX holds results
            // until the owner is STARTED.
            registration.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration != null) {
            Intent data = new Intent()
                    .putExtra(EXTRA_PERMISSIONS, permissions)
                    .putExtra(EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
            registration.deliver(RESULT_OK, data);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
