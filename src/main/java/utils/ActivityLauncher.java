/*
 * Wraps an ActivityResultLauncher registered once at construction, and forwards each result to
 * whichever listener is set when the result arrives. create builds one that starts an Intent and
 * gets back an ActivityResult. setResultListener may be called before or after launch.
 */
package utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Launches for a result and hands the result to the listener set last, even one set after launch.
 */
public class ActivityLauncher<I, O> {
    private final ActivityResultLauncher<I> launcher;
    private OnActivityResult<O> listener;

    private ActivityLauncher(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        // registerForActivityResult must run before the caller reaches STARTED, so create belongs
        // in a field initializer or in onCreate.
        launcher = caller.registerForActivityResult(contract, result -> {
            // A result that arrives while no listener is set is dropped.
            if (listener != null) {
                listener.onActivityResult(result);
            }
        });
    }

    public static ActivityLauncher<Intent, ActivityResult> create(ActivityResultCaller caller) {
        return new ActivityLauncher<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(I input) {
        launcher.launch(input);
    }

    public void setResultListener(OnActivityResult<O> listener) {
        this.listener = listener;
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
