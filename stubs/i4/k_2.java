// Stand-in for AdMob's load error (ad service, not rebuilt).
package i4;

public class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
