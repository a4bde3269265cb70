// Stand-in for AdMob's app-open ad (ad service, not rebuilt): it shows over the activity that hands
// itself over with setExitCallback and, having nothing to display, closes at once.
package k4;

import android.content.Context;

import com.bravevia.freevpn.unlimitedvpn.MainApplication;

import i4.e_2;
import i4.j_2;
import i4.k_2;

public class a_2 {
    private j_2 callback;

    public static void a(Context context, String unitId, e_2 request, int orientation, a_3 loadCallback) {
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

    public void setExitCallback(MainApplication.ExitCallback exitCallback) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
        exitCallback.onExit();
    }

    public abstract static class a_3 {
        public void a(k_2 error) {
        }

        public void b(a_2 ad) {
        }
    }
}
