/*
 * Holds one reflected constructor and creates instances through it. Each reflective failure
 * becomes a ReflectionException that names the declaring class and keeps the original exception as
 * its cause. Only code in the reflect package, such as ConstructorLookup, can create one, since
 * the constructor is package-private.
 */
package reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class Instantiator {
    /**
     * Underlying constructor.
     */
    private final Constructor constructor;

    /**
     * Wraps the given constructor.
     */
    Instantiator (Constructor constructor) {
        this.constructor = constructor;
    }

    /**
     * Returns the class declaring this constructor.
     */
    public Class getType () {
        return constructor.getDeclaringClass();
    }

    /**
     * Returns a new instance of this instantiator's class, using arguments {@code args}.
     */
    public Object newInstance (Object... args) throws ReflectionException {
        try {
            // The arguments must match the parameter types in count and order, or an
            // IllegalArgumentException follows. A non-public constructor called without
            // setAccessible(true) raises IllegalAccessException.
            return constructor.newInstance(args);
        } catch (IllegalArgumentException e) {
            throw new ReflectionException("Illegal argument(s) supplied to constructor for class: " + this.getType().getName(),
                                          e);
        } catch (InstantiationException e) {
            throw new ReflectionException("Could not instantiate instance of class: " + this.getType().getName(), e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException("Could not instantiate instance of class: " + this.getType().getName(), e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor body arrives wrapped in
            // InvocationTargetException, so it sits one cause deeper in the chain.
            throw new ReflectionException("Exception occurred in constructor for class: " + this.getType().getName(), e);
        }
    }

    
    public void setAccessible (boolean flag) {
        constructor.setAccessible(flag);
    }
}
