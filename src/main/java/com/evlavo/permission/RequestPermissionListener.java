/*
 * Callback for permission requests: onSuccess must be implemented, while onFailed receives the
 * denied permissions and does nothing unless overridden.
 */
package com.evlavo.permission;

import java.io.Serializable;
import java.util.List;

public abstract class RequestPermissionListener implements Serializable {
    public abstract void onSuccess();

    public void onFailed(List<String> deniedPermissions) {

    }
}
