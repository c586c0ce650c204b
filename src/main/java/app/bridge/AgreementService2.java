package app.bridge;

import android.content.Context;

public interface AgreementService2 {
    Object initAgreement(Context ctx, uc.b_2 unaryFunction, nc.d_2 continuation);

    void openAgreementActivity(Context ctx, boolean openDialog);

    void showAgreementForAuthorization(Context ctx, String titleToast, String notAgreeToast, String protocolQuery, uc.b_2 unaryFunction);
}
