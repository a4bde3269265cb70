// Stand-in for the work manager's configuration (not served under this name): b_2 is its provider,
// a_3 its builder.
package i1;

public final class a_2 {
    public interface b_2 {
        a_2 g();
    }

    public static final class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }
}
