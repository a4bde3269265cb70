// Stand-in for the VPN SDK's transport error (not served), with its code.
package transport;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class TransportException extends VpnException {
    private final int code;

    public TransportException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
