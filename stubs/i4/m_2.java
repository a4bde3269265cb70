// Stand-in for AdMob's initialiser (ad service, not rebuilt).
package i4;

import android.content.Context;

public final class m_2 {
    /** Nothing to set up: loads need no initialisation here. */
    public static void a(Context context) {
    }
}
