// Stand-in for the VPN SDK's result callback (not served).
package callbacks;

import com.anchorfree.vpnsdk.exceptions.o_2;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(o_2 e);
}
