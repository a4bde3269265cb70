// Stand-in for AdMob's full-screen callback (ad service, not rebuilt): b() dismissed, c() failed
// to show, e() shown.
package i4;

public abstract class j_2 {
    public void b() {
    }

    public void c(a_2 error) {
    }

    public void e() {
    }
}
