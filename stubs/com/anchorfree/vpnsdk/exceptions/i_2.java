// Stand-in for the VPN SDK's network error (not served).
package com.anchorfree.vpnsdk.exceptions;

public class i_2 extends o_2 {
    public i_2(String message) {
        super(message);
    }
}
