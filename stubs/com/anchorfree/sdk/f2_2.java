// Stand-in for the VPN SDK's hydra transport factory (not served).
package com.anchorfree.sdk;

public final class f2_2 {
    public static s4_2 a() {
        return new s4_2("hydra");
    }
}
