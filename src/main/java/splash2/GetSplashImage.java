/*
 * Splash result that carries a single PicInfo. equals, hashCode and toString all depend on picInfo
 * alone, so two instances holding equal picInfo values are interchangeable.
 */
package splash2;

import com.eldero.jmportal.business.launch.data.model.SplashInfo;

public final class GetSplashImage extends SplashResult {

    public final SplashInfo.PicInfo picInfo;

    public GetSplashImage(SplashInfo.PicInfo picInfo) {
        this.picInfo = picInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof GetSplashImage)) {
            return false;
        }
        GetSplashImage other = (GetSplashImage) o;
        // Equality rests only on picInfo, compared with Objects.equals.
        if (!java.util.Objects.equals(picInfo, other.picInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null picInfo hashes to 0, which stays consistent with equals treating two null
        // picInfos as equal.
        SplashInfo.PicInfo info = picInfo;
        return info == null ? 0 : info.hashCode();
    }

    @Override
    public String toString() {
        return "GetSplashImage(result=" + picInfo + ")";
    }

}
