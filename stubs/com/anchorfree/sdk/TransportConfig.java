// Stand-in for the VPN SDK's transport config (not served): a transport by its name.
package com.anchorfree.sdk;

public class TransportConfig {
    public final String name;

    public TransportConfig(String name) {
        this.name = name;
    }
}
