// Stand-in for the VPN SDK's transport config (not served): a transport by its name.
package com.anchorfree.sdk;

public class s4_2 {
    public final String name;

    public s4_2(String name) {
        this.name = name;
    }
}
