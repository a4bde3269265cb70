// Stand-in for the VPN SDK's state listener (not served).
package callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public interface VpnListener {
    void onVpnStateChanged(VPNState state);

    void onVpnError(VpnException e);
}
