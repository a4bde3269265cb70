// Stand-in for the VPN SDK's OpenVPN transport factory (not served): tcp and udp.
package com.northghost.caketube;

import com.anchorfree.sdk.TransportConfig;

public final class OpenVpnTransportConfig {
    public static TransportConfig tcp() {
        return new TransportConfig("openvpn_tcp");
    }

    public static TransportConfig udp() {
        return new TransportConfig("openvpn_udp");
    }
}
