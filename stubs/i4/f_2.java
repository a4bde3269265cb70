// Stand-in for AdMob's ad size (ad service, not rebuilt): an adaptive banner's width in dp.
package i4;

import android.content.Context;

public final class f_2 {
    public final int widthDp;

    private f_2(int widthDp) {
        this.widthDp = widthDp;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
