// Stand-in for AdMob's interstitial (ad service, not rebuilt): it has nothing to display, so a show
// reports shown, then dismissed.
package s4;

import android.app.Activity;
import android.content.Context;

import i4.e_2;
import i4.j_2;
import i4.k_2;

public class a_2 {
    private j_2 callback;

    public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
        k_2 error = request.check(context, unitId);
        if (error != null) {
            loadCallback.a(error);
        } else {
            loadCallback.b(new a_2());
        }
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
