package reflect;

import java.lang.reflect.Array;

/** Factory to create runtime-sized arrays. */
public final class ArrayFactory {
    /**
     * Creates a new array with the specified component type and length.
     */
    static public Object newArray (Class componentType, int length) {
        // Returns Object because the element type is only chosen at runtime.
        return Array.newInstance(componentType, length);
    }
}
