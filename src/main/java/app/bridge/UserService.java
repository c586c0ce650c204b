package app.bridge;

import android.content.Context;
import android.content.Intent;

public interface UserService {
    void logout();

    Intent getLoginIntent(Context ctx);

    String getUserToken();

    String getUserDetails();

    String getUserEmail();

    String getUserPhone();

    int getUserType();

    Object saveUserInfo(String info, nc.d_2 continuation);

    Object requestRefreshToken(nc.d_2 continuation);

    Object requestUserDetail(String token, int type, nc.d_2 continuation);

    Object requestUserTicket(String token, nc.d_2 continuation);

    String getUserInfoFromH5();
}
