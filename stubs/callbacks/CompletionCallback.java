// Stand-in for the VPN SDK's completion callback (not served).
package callbacks;

import com.anchorfree.vpnsdk.exceptions.o_2;

public interface CompletionCallback {
    void complete();

    void onError(o_2 e);
}
