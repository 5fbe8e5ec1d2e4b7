/*
 * Checks a list of runtime permissions and, when any is missing, asks the user through a headless
 * fragment. request reports at once when all are already granted. Otherwise it adds a
 * RequestFragment to the host activity, which launches the system dialog in onStart, splits the
 * answer into granted and denied lists for the callback, and then removes itself. The context must
 * be a FragmentActivity whenever a request is needed.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.PermissionCallback;

public class PermissionChecker {

    public final Context context;
    public List<String> permissions = new ArrayList<>();
    public Boolean checkMode = Boolean.TRUE;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(PermissionCallback callback) {
        boolean all = true;
        for (String permission : permissions) {
            // With an empty list, all stays true, so onGranted is called without any dialog.
            all &= isGranted(context, permission);
        }
        if (all) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /** Asks the system for the permissions and hands the answer to the callback. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The launcher is registered in onCreate because the Activity Result API requires
            // registration before the fragment starts.
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                launcher.launch(permissions);
                // Clearing the array makes the dialog launch only once, even if onStart runs
                // again.
                permissions = null;
            }
        }

        private void onResult(Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                (Boolean.TRUE.equals(entry.getValue()) ? granted : denied).add(entry.getKey());
            }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
            } else {
                // never stays true only if the system would show a rationale for none of the
                // denied permissions.
                boolean never = true;
                for (String permission : denied) {
                    never &= !shouldShowRequestPermissionRationale(permission);
                }
                callback.onDenied(denied, never);
            }
            // The fragment removes itself once the answer has been handed over.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
