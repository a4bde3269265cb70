// Stand-in for Kotlin's constructor marker under its compiled name.
package j9;

public final class d_2 {
    private d_2() {
    }
}
