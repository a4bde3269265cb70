// Stand-in for the VPN SDK's permission-revoked error (not served).
package com.anchorfree.vpnsdk.exceptions;

public class r_2 extends o_2 {
    public r_2(String message) {
        super(message);
    }
}
