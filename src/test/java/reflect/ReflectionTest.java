/*
 * Checks that ConstructorLookup finds and calls constructors and that ArrayFactory builds arrays.
 * A missing constructor and an exception thrown inside one must both come back as
 * ReflectionException naming the class.
 */
package reflect;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class ReflectionTest {
    @Test
    void findConstructorBuildsInstancesAndArrayFactoryMakesArrays() throws Exception {
        Object built = ConstructorLookup.findConstructor(StringBuilder.class, String.class).newInstance("ab");
        assertEquals("ab", built.toString());
        assertArrayEquals(new int[3], (int[]) ArrayFactory.newArray(int.class, 3));
    }

    @Test
    void failuresBecomeReflectionExceptionsNamingTheClass() {
        ReflectionException missing = assertThrows(ReflectionException.class,
            () -> ConstructorLookup.findConstructor(StringBuilder.class, Thread.class));
        assertTrue(missing.getMessage().contains("java.lang.StringBuilder"));
        ReflectionException thrown = assertThrows(ReflectionException.class,
            () -> ConstructorLookup.findConstructor(ArrayList.class, int.class).newInstance(-1));
        assertTrue(thrown.getMessage().contains("java.util.ArrayList"));
    }
}
