// Stand-in for the VPN SDK's hydra transport factory (not served).
package com.anchorfree.sdk;

public final class HydraTransportConfig {
    public static TransportConfig create() {
        return new TransportConfig("hydra");
    }
}
