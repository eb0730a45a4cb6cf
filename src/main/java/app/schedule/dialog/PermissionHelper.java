/*
 * Holds two activity helpers: a check that every listed permission is granted, and a modal
 * privacy-policy dialog that reports the user's choice through ActionCallback.
 */
package app.schedule.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;

public class PermissionHelper {

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The privacy policy dialog: agree calls onStart, disagree calls onFinish. It closes only by
     * these two buttons.
     */
    public static void showPrivacyPolicy(Activity activity, ActionCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy_policy);
        // Back presses and outside taps cannot close the dialog, so the callback always gets an
        // answer.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so a callback that finishes the
            // activity does not leave the dialog showing.
            dialog.dismiss();
            callback.onStart();
        });
        dialog.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onFinish();
        });
        dialog.show();
    }
}
