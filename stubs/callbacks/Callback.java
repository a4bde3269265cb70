// Stand-in for the VPN SDK's result callback (not served).
package callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(VpnException e);
}
