// Stand-in for AdMob's banner listener (ad service, not rebuilt): m() clicked, n() failed, s() loaded.
package i4;

public abstract class b_2 {
    public void m() {
    }

    public void n(k_2 error) {
    }

    public void s() {
    }
}
