// Stand-in for AdMob's ad request (ad service, not rebuilt); a_2 is its builder. A request loads
// when its unit id is not empty and the device has an active network.
package i4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class e_2 {
    /** The load error for this unit id now, or null when the load goes through. */
    public k_2 check(Context context, String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return new k_2("No ad unit id");
        }
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new k_2("No network");
    }

    public static final class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}
