// Stand-in for AdMob's interstitial load callback (ad service, not rebuilt).
package s4;

import i4.k_2;

public abstract class b_2 {
    public void a(k_2 error) {
    }

    public void b(a_2 ad) {
    }
}
