package app.bridge;

public interface ShareService2 {
    void onShare(String shareTitle, String shareContent, String shareUrl, String sharePicUrl, String sharePlatform, String shareCallBackJson, uc.c_2 binaryFunction);

    void submitPolicyGrantResult(boolean granted);
}
