/*
 * The missing permissions and the listener go into RequestFragment's fields before the fragment is
 * added, and its onCreate asks for them. The listener is cleared before its single callback, and a
 * fragment recreated without a listener just removes itself. When any permission is missing, the
 * context must be a FragmentActivity.
 */
package com.mylhyl.acp;

/*
 * Stand-in for Acp (run-time permissions): onGranted at once when every permission is already
 * held; otherwise a headless support Fragment added to the FragmentActivity asks for the missing
 * ones and reports onGranted, or onDenied with the refused ones.
 */

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static final String TAG = "acp_request";

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * 无界面的 Fragment：加入后立即申请权限，收到结果后回调并移除自己。
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 1;

        private String[] permissions;
        private AcpListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // 界面重建后没有回调可报，直接移除
                removeSelf();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < this.permissions.length; i++) {
                // 结果为空表示申请被打断，按拒绝处理
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(this.permissions[i]);
                }
            }
            AcpListener l = listener;
            listener = null;
            removeSelf();
            if (denied.isEmpty()) {
                l.onGranted();
            } else {
                l.onDenied(denied);
            }
        }

        private void removeSelf() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
