// Stand-in for the VPN SDK's OpenVPN transport factory (not served): tcp and udp.
package com.northghost.caketube;

import com.anchorfree.sdk.s4_2;

public final class i_2 {
    public static s4_2 a() {
        return new s4_2("openvpn_tcp");
    }

    public static s4_2 b() {
        return new s4_2("openvpn_udp");
    }
}
