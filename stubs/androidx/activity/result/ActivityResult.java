// Stand-in for androidx.activity.result.ActivityResult (AndroidX activity): the result code and
// data Intent an activity started for a result sent back.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    private final int resultCode;

    public ActivityResult(int resultCode, Intent data) {
        // The data Intent is dropped; AndroidX returns it from getData.
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
