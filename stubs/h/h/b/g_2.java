// Stand-in for kotlin-stdlib's Reflection under its R8 name h.h.b.g_2: a is its reflection
// factory.
package h.h.b;

import kotlin.jvm.internal.ReflectionFactory;

public final class g_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private g_2() {
    }
}
