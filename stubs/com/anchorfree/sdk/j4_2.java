// Stand-in for the VPN SDK's session info (not served): the config of the running session.
package com.anchorfree.sdk;

public final class j4_2 {
    public final SessionConfig config;

    j4_2(SessionConfig config) {
        this.config = config;
    }
}
