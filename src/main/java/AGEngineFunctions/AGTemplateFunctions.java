package AGEngineFunctions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AGTemplateFunctions {

    /**
     * Releases an object: calls its public no-argument release() when it has one (game and engine
     * classes share no common type for it), otherwise does nothing. Null is ignored.
     */
    public static void Delete(Object object) {
        if (object == null) {
            return;
        }
        Method release;
        try {
            release = object.getClass().getMethod("release");
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            release.setAccessible(true);
        } catch (RuntimeException e) {
            // Not accessible from here; invoke() reports it if that matters.
        }
        try {
            release.invoke(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
