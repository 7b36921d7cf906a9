package common;

/** R8 hashCode outline under an invented name: add the int field's hash to the running hash, times the multiplier. */
public final class HashUtils {
    private HashUtils() {}

    public static int combine(int field, int acc, int multiplier) {
        return (acc + Integer.hashCode(field)) * multiplier;
    }
}
