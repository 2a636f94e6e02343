/*
 * Checked exception carrying a message and the underlying reflection failure.
 */
package reflect;

public class ReflectionException extends Exception {

    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }


}
