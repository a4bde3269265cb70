// Stand-in for AdMob's initialiser (ad service, not rebuilt).
package i4;

import android.content.Context;

public final class m_2 {
    public static boolean initialized;

    public static void a(Context context) {
        initialized = true;
    }
}
