/* Small working replacement for leeiidesu's PermissionHelper (com.leeiidesu.permission): the result of a request. */
package com.leeiidesu.permission.callback;

import java.util.ArrayList;

public interface OnPermissionResultListener {
    void onGranted();

    void onFailed(ArrayList<String> deniedPermissions);
}
