// Stand-in for the VPN SDK's traffic rule (not served): the domains that it names.
package com.anchorfree.sdk.rules;

import java.util.List;

public final class TrafficRule {
    public final List<String> domains;

    private TrafficRule(List<String> domains) {
        this.domains = domains;
    }

    public static final class Builder {
        public static Builder bypass() {
            return new Builder();
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule(domains);
        }
    }
}
