// Stand-in for kotlin-stdlib's Intrinsics under its R8 name h.h.b.e_2; each method hands on to
// kotlin.jvm.internal.Intrinsics.
package h.h.b;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    // areEqual
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // checkNotNull
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // checkNotNullExpressionValue
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // checkNotNullParameter
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // stringPlus
    public static String i(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    // throwUninitializedPropertyAccessException
    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
