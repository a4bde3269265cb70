// Stand-in for the VPN SDK's permission-denied error (not served).
package com.anchorfree.vpnsdk.exceptions;

public class p_2 extends o_2 {
    public p_2(String message) {
        super(message);
    }
}
