// Replaces com.hjq.permissions.XXPermissions (not served by any registry): grants go through Android's own
// API. The current state is ContextCompat.checkSelfPermission; a request runs in a headless fragment added to
// the activity (ActivityCompat's requestPermissions, the result in onRequestPermissionsResult). All-files
// access (MANAGE_EXTERNAL_STORAGE) is Environment.isExternalStorageManager() on Android 11+, asked for on its
// settings page; before Android 11 it stands for the read and write storage permissions.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {

    private static final String ASKED_FILE = "xxpermissions";
    private static final String ASKED_KEY = "asked";

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    /** Asks for the permissions not yet granted, then reports through the callback (at once if all are). */
    public void request(OnPermissionCallback callback) {
        // No check is made that the permissions are declared in the manifest; XXPermissions makes
        // that check in its debug mode and throws when one is missing.
        List<String> permissions = new ArrayList<>(mPermissions);
        if (isGranted(mContext, permissions.toArray(new String[0]))) {
            callback.onGranted(permissions, true);
            return;
        }
        FragmentActivity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing()) {
            deliver(mContext, activity, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the permissions was asked for before and can no longer be asked for (not granted). */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        Set<String> asked = asked(activity);
        for (String permission : permissions) {
            if (isSpecial(permission)) {
                continue; // its settings page can always be opened again
            }
            for (String runtime : runtimePermissions(permission)) {
                if (asked.contains(runtime)
                        && ContextCompat.checkSelfPermission(activity, runtime) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the app's page in the system settings. */
    public static void startPermissionActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- internals

    private static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The runtime permissions that stand for a requested one (none for a special grant). */
    private static List<String> runtimePermissions(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new ArrayList<>()
                    : Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }

    private static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            return Environment.isExternalStorageManager();
        }
        for (String runtime : runtimePermissions(permission)) {
            if (ContextCompat.checkSelfPermission(context, runtime) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static SharedPreferences askedPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(ASKED_FILE, Context.MODE_PRIVATE);
    }

    private static Set<String> asked(Context context) {
        return new HashSet<>(askedPrefs(context).getStringSet(ASKED_KEY, new HashSet<>()));
    }

    private static void markAsked(Context context, List<String> permissions) {
        Set<String> asked = asked(context);
        asked.addAll(permissions);
        askedPrefs(context).edit().putStringSet(ASKED_KEY, asked).apply();
    }

    /** Splits the permissions by their current state and reports: granted ones first, then denied ones. */
    private static void deliver(Context context, @Nullable Activity activity, List<String> permissions,
                                OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = activity != null && isPermanentDenied(activity, denied.toArray(new String[0]));
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks for the runtime permissions, then for all-files access, then reports. */
    public static final class RequestFragment extends Fragment {

        private static final int REQUEST_RUNTIME = 0x3A1;
        private static final int REQUEST_SPECIAL = 0x3A2;

        private List<String> mPermissions;
        private OnPermissionCallback mCallback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) {
                // re-created by the system without its request: nothing to report to
                remove();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String permission : mPermissions) {
                for (String p : runtimePermissions(permission)) {
                    if (!runtime.contains(p)
                            && ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                        runtime.add(p);
                    }
                }
            }
            if (runtime.isEmpty()) {
                requestSpecial();
            } else {
                markAsked(requireContext(), runtime);
                requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode == REQUEST_RUNTIME && mCallback != null) {
                requestSpecial();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode == REQUEST_SPECIAL && mCallback != null) {
                finishRequest();
            }
        }

        private void requestSpecial() {
            for (String permission : mPermissions) {
                if (isSpecial(permission) && !isGranted(requireContext(), permission)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + requireContext().getPackageName()));
                    try {
                        startActivityForResult(intent, REQUEST_SPECIAL);
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        break; // no such page: reported as denied
                    }
                }
            }
            finishRequest();
        }

        private void finishRequest() {
            OnPermissionCallback callback = mCallback;
            mCallback = null;
            Activity activity = requireActivity();
            remove();
            deliver(activity, activity, mPermissions, callback);
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
