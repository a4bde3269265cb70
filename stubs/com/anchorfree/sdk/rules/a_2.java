// Stand-in for the VPN SDK's traffic rule (not served): the domains that it names.
package com.anchorfree.sdk.rules;

import java.util.List;

public final class a_2 {
    public final List<String> domains;

    private a_2(List<String> domains) {
        this.domains = domains;
    }

    public static final class c_2 {
        public static c_2 a() {
            return new c_2();
        }

        public a_2 b(List<String> domains) {
            return new a_2(domains);
        }
    }
}
