/*
 * Reacts to the result of a permission request according to a type code. Only type 2 does
 * anything, and it only dismisses the held dialog; every other type ignores both results.
 */
package callback;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class PermissionCallback {

    public final int type;
    public final AlertDialog dialog;
    public final Context context;

    public PermissionCallback(int type, AlertDialog dialog, Context context) {
        this.type = type;
        this.dialog = dialog;
        this.context = context;
    }

    public void onGranted(List<String> permissions, boolean all) {
        switch (type) {
            case 2:
                // For type 2 the dialog closes on a grant only when all requested permissions were
                // granted, so a partial grant leaves it open.
                if (all) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public void onDenied(List<String> permissions, boolean never) {
        switch (type) {
            case 2:
                // A denial closes the dialog whatever the never flag says.
                dialog.dismiss();
                break;
        }
    }
}
