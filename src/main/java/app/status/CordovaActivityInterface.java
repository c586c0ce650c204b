/*
 * Cordova interface tied to an activity that also keeps a BridgeHost; its message hook returns
 * null for every message id.
 */
package app.status;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.CordovaInterfaceImpl;
import org.json.JSONObject;

public final class CordovaActivityInterface extends CordovaInterfaceImpl {

    public final BridgeHost host;

    public CordovaActivityInterface(BridgeHost host, AppCompatActivity activity) {
        super(activity);
        this.host = host;
    }

    @Override // org.apache.cordova.CordovaInterfaceImpl
    public final Object onMessage(String id, Object data) {
        // Dereferencing host throws NullPointerException when it is null, before the try block is
        // entered.
        this.host.getClass();
        try {
            if ("onReceivedError".equals(id)) {
                JSONObject obj = (JSONObject) data;
            }
        } catch (Exception e_) {

            e_.printStackTrace();
        }
        return null;
    }
}
