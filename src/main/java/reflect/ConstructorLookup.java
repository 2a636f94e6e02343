/*
 * Looks up a constructor of a class by its parameter types through Java reflection and wraps it in
 * an Instantiator. Lookup failures become a ReflectionException whose message names the class.
 */
package reflect;

public final class ConstructorLookup {
    
    
    static public Instantiator findConstructor (Class type, Class... parameterTypes) throws
        ReflectionException {
        try {
            // getConstructor only sees public constructors declared by the class itself; an empty
            // parameterTypes list asks for the no-argument one.
            return new Instantiator(type.getConstructor(parameterTypes));
        } catch (SecurityException e1) {
            throw new ReflectionException("Security violation occurred while getting constructor for class: "
                + "'" + type.getName() + "'.", e1);
        } catch (NoSuchMethodException e1) {
            throw new ReflectionException("Constructor not found for class: " + type.getName(), e1);
        }
    }

    
    static public Instantiator findDeclaredConstructor (Class type, Class... parameterTypes)
        throws ReflectionException {
        try {
            // Unlike findConstructor, this also finds non-public constructors, which need
            // Instantiator.setAccessible(true) before newInstance.
            return new Instantiator(type.getDeclaredConstructor(parameterTypes));
        } catch (SecurityException e) {
            throw new ReflectionException("Security violation while getting constructor for class: " + type.getName(), e);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException("Constructor not found for class: " + type.getName(), e);
        }
    }

    
    /**
     * getSimpleName drops the package, and gives an empty string for anonymous classes.
     */
    static public String simpleNameOf (Class type) {
        return type.getSimpleName();
    }

}
