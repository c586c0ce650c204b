package app.bridge;

import androidx.fragment.app.FragmentActivity;

public interface AppUpdateService {
    void checkVersionUpdate(FragmentActivity activity, String versionCode, String versionName, boolean manual);

    void showUpdateDialog(FragmentActivity activity, String title, String followTitle, int size, String updateContent);

    Object updateReactNative(String version, String downloadUrl, nc.d_2 continuation);
}
