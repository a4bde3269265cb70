// Stand-in for AdMob's ad error (ad service, not rebuilt); c() is its message.
package i4;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
