// Stand-in for the VPN SDK's state listener (not served).
package callbacks;

import com.anchorfree.vpnsdk.exceptions.o_2;
import com.anchorfree.vpnsdk.vpnservice.m_2;

public interface VpnListener {
    void onVpnStateChanged(m_2 state);

    void onVpnError(o_2 e);
}
