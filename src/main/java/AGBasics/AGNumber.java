package AGBasics;

/**
 * A mutable boxed number shared by reference, so labels and bars bound to it see every change.
 */
public class AGNumber<T> {

    T value;

    public AGNumber(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
