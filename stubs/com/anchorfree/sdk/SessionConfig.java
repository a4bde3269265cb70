// Stand-in for the VPN SDK's session config (not served); b_2 is its builder.
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.a_2;

import java.util.List;

public final class SessionConfig {
    public final String reason;
    public final List<String> fallbackTransports;
    public final String country;
    public final String transport;
    public final a_2 rule;

    private SessionConfig(b_2 builder) {
        reason = builder.reason;
        fallbackTransports = builder.fallbackTransports;
        country = builder.country;
        transport = builder.transport;
        rule = builder.rule;
    }

    public static final class b_2 {
        private String reason;
        private List<String> fallbackTransports;
        private String country;
        private String transport;
        private a_2 rule;

        public b_2 t(String reason) {
            this.reason = reason;
            return this;
        }

        public b_2 v(List<String> fallbackTransports) {
            this.fallbackTransports = fallbackTransports;
            return this;
        }

        public b_2 w(String country) {
            this.country = country;
            return this;
        }

        public b_2 u(String transport) {
            this.transport = transport;
            return this;
        }

        public b_2 o(a_2 rule) {
            this.rule = rule;
            return this;
        }

        public SessionConfig p() {
            return new SessionConfig(this);
        }
    }
}
