// Stand-in for the VPN SDK's session info (not served): the config of the running session.
package com.anchorfree.sdk;

public final class SessionInfo {
    public final SessionConfig config;

    SessionInfo(SessionConfig config) {
        this.config = config;
    }
}
