// Stand-in for Kotlin's null-check helpers under their compiled names: each hands on to Kotlin's own.
package j9;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static String i(String text, Object value) {
        return text + value;
    }

    public static void m(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
