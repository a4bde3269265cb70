// Stand-in for base of the VPN SDK's errors (not served).
package com.anchorfree.vpnsdk.exceptions;

public class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
