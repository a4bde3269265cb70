// Stand-in for the VPN SDK's session config (not served).
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.List;

public final class SessionConfig {
    public final String reason;
    public final List<String> fallbackTransports;
    public final String country;
    public final String transport;
    public final TrafficRule rule;

    private SessionConfig(Builder builder) {
        reason = builder.reason;
        fallbackTransports = builder.fallbackTransports;
        country = builder.country;
        transport = builder.transport;
        rule = builder.rule;
    }

    public static final class Builder {
        private String reason;
        private List<String> fallbackTransports;
        private String country;
        private String transport;
        private TrafficRule rule;

        public Builder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder withTransportFallback(List<String> fallbackTransports) {
            this.fallbackTransports = fallbackTransports;
            return this;
        }

        public Builder withVirtualLocation(String country) {
            this.country = country;
            return this;
        }

        public Builder withTransport(String transport) {
            this.transport = transport;
            return this;
        }

        /**
         * Keeps only the last rule given, whereas the real SDK's builder adds each rule to its
         * list of rules.
         */
        public Builder addDnsRule(TrafficRule rule) {
            this.rule = rule;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
