// Stand-in for kotlin-stdlib's ClassReference (a KClass without reflection) under its R8 name
// h.h.b.b; it hands on to kotlin.jvm.internal.ClassReference.
package h.h.b;

import kotlin.jvm.internal.ClassReference;

public final class b {
    private final ClassReference reference;

    public b(Class<?> jClass) {
        reference = new ClassReference(jClass);
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
