/* Small working replacement for leeiidesu's PermissionHelper (com.leeiidesu.permission), on the platform's permission
 * calls: request() checks the permissions (ContextCompat.checkSelfPermission), explains them first when the platform
 * says so (showOnRationale), asks for the missing ones through a small headless Fragment that receives the result,
 * and reports onGranted() or onFailed(the denied ones). When some are denied for good it offers the app's settings
 * page first (showOnDenied). */
package com.leeiidesu.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.util.ArrayList;

public class PermissionHelper {
    private static final String FRAGMENT_TAG = "com.leeiidesu.permission.request";
    private static final int REQUEST_CODE = 0x5e1;

    private final Activity activity;
    private String[] permissions = new String[0];
    private String[] rationale;
    private String[] denied;
    private OnPermissionResultListener listener;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** What to tell the user before asking again: message, cancel button, go-on button. */
    public PermissionHelper showOnRationale(String message, String negative, String positive) {
        rationale = new String[]{message, negative, positive};
        return this;
    }

    /** What to tell the user when a permission is denied for good: message, cancel button, open-settings button. */
    public PermissionHelper showOnDenied(String message, String negative, String positive) {
        denied = new String[]{message, negative, positive};
        return this;
    }

    public PermissionHelper listener(OnPermissionResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void request() {
        final ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        boolean explain = false;
        for (String p : missing) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }
        if (explain && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale[0])
                    .setCancelable(false)
                    .setNegativeButton(rationale[1], new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            failed(missing);
                        }
                    })
                    .setPositiveButton(rationale[2], new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ask(missing);
                        }
                    })
                    .show();
        } else {
            ask(missing);
        }
    }

    private void ask(ArrayList<String> missing) {
        RequestFragment fragment = new RequestFragment();
        fragment.helper = this;
        fragment.asked = missing.toArray(new String[missing.size()]);
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void onResult(String[] asked, int[] results) {
        final ArrayList<String> refused = new ArrayList<>();
        boolean forGood = false;
        for (int i = 0; i < asked.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(asked[i]);
                forGood |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, asked[i]);
            }
        }
        if (refused.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else if (forGood && denied != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(denied[0])
                    .setCancelable(false)
                    .setNegativeButton(denied[1], new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            failed(refused);
                        }
                    })
                    .setPositiveButton(denied[2], new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                            failed(refused);
                        }
                    })
                    .show();
        } else {
            failed(refused);
        }
    }

    private void failed(ArrayList<String> refused) {
        if (listener != null) {
            listener.onFailed(refused);
        }
    }

    /** Asks the platform for the permissions and takes its answer (which goes to fragments, not only activities). */
    public static class RequestFragment extends Fragment {
        PermissionHelper helper;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (helper == null) {
                // recreated by the system without its request: nothing to answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || helper == null) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            helper.onResult(asked, grantResults);
        }
    }
}
