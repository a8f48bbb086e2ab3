/*
 * Handles one Android runtime-permission request. startPermission checks whether the permission is
 * already granted, then either reports it to the allow listener at once or asks the system for it
 * through the Activity. The caller must forward the Activity's permission result to
 * onRequestPermissionResult, which reports either a grant or a denial. Both listeners receive the
 * permission name stored at construction.
 */
package com.belralix.carrescue.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class BeginRuntimePermission {

    /**
     * This must be an Activity, because requestPermission casts it to one. A plain Context passes
     * the check step but throws ClassCastException when the request is made.
     */
    Context context;
    AllowListener allowListener;        //khi được đồng ý khi cấp quyền , gọi hàm này
    DeniedListener deniedListener;      //khi bị user từ chối cấp quyền thì gọi hàm này
    String namePermisstions = "";          //lấy ra xem tên permission là gì?
    /**
     * This code is passed to requestPermissions and comes back as requestCode in the result
     * callback.
     */
    int permissionCode;                 // lấy ra code của permission đang xin cấp

    /**
     * Only stores the values for one request. Nothing is checked or requested until
     * startPermission is called.
     */
    public BeginRuntimePermission(Context context, String namePermission,
                                  int permissionCode, AllowListener allowListener, DeniedListener deniedListener) {
        this.context = context;
        this.allowListener = allowListener;
        this.deniedListener = deniedListener;
        this.namePermisstions = namePermission;
        this.permissionCode = permissionCode;
    }


    // nếu đã có quyền thì gọi allowListener, chưa có thì xin cấp quyền
    public void startPermission() {

        // Logs the device API level under a verbose tag before checking.
        Log.v("ANDROID_VERISON", "" + Build.VERSION.SDK_INT);

        // If the permission is already granted, no system dialog appears and allowListener fires
        // within this same call.
        if (checkPermission(namePermisstions, context)) {

            allowListener.onAllowListener(namePermisstions);

        } else {
            // The user's answer does not come back here. It arrives later, through the Activity's
            // result callback.
            requestPermission(namePermisstions, permissionCode, context);
        }
    }

    public void requestPermission(String permissionName, int permissionRequestCode, Context context) {
        // Only a one-element array is requested, so the result arrays hold at most this one
        // permission, at index 0.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{permissionName}, permissionRequestCode);
    }

    public boolean checkPermission(String permissionName, Context context) {

        // Any status other than PERMISSION_GRANTED, including denied, returns false.
        return ContextCompat.checkSelfPermission(context,
                permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    //khi request có kết quả trả va
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

        // Every case, default included, applies the same test. The outcome therefore depends only
        // on grantResults and not on requestCode, so a new request code is handled without adding
        // a case.
        switch (requestCode) {
            case PermissionsUtil.PERMISSION_REQUEST_CODE_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Reports the name stored at construction, whichever permission the result
                    // concerns.
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;


            case PermissionsUtil.PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;


            case PermissionsUtil.PERMISSION_REQUEST_CODE_CONTACT:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;


            case PermissionsUtil.PERMISSION_REQUEST_CODE_CALENDAR:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_MICROPHONE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_PHONE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_SMS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_SENSOR:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;

            default:
                // An empty grantResults counts as denied, as happens when the request is
                // cancelled. Only index 0 is checked, because one permission is requested at a
                // time.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    allowListener.onAllowListener(namePermisstions);
                } else {

                    deniedListener.onDeniedListener(namePermisstions);

                }
                break;
        }
    }


    /**
     * The listeners are read when the result arrives, so swapping them between startPermission and
     * the result changes who gets told. A null listener at that moment throws
     * NullPointerException.
     */
    public AllowListener getAllowListener() {
        return allowListener;
    }

    public void setAllowListener(AllowListener allowListener) {
        this.allowListener = allowListener;
    }

    public DeniedListener getDeniedListener() {
        return deniedListener;
    }

    public void setDeniedListener(DeniedListener deniedListener) {
        this.deniedListener = deniedListener;
    }

}
