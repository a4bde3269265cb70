// Stand-in for the VPN SDK's empty completion callback (not served).
package x2;

import com.anchorfree.vpnsdk.exceptions.o_2;

import callbacks.CompletionCallback;

public final class c_2 {
    public static final CompletionCallback a = new CompletionCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void onError(o_2 e) {
        }
    };
}
