// Stand-in for AdMob's banner view (ad service, not rebuilt): an empty view that loads by the rules
// of e_2 and tells its listener.
package i4;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    private String adUnitId;
    private f_2 adSize;
    private b_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        k_2 error = request.check(getContext(), adUnitId);
        if (error != null) {
            listener.n(error);
        } else {
            listener.s();
        }
    }
}
