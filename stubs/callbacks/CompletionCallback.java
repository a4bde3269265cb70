// Stand-in for the VPN SDK's completion callback (not served).
package callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface CompletionCallback {
    /** Does nothing on either outcome. */
    CompletionCallback EMPTY = new CompletionCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void onError(VpnException e) {
        }
    };

    void complete();

    void onError(VpnException e);
}
