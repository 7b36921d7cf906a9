package hashing;

/** R8 hashCode outline under an invented name: add the field's hash to the running hash, times the multiplier. */
public final class HashUtils {
    private HashUtils() {}

    public static int combine(double field, int acc, int multiplier) {
        return (acc + Double.hashCode(field)) * multiplier;
    }

    /** The same step for a long field (a packed colour): the running hash comes first here. */
    public static int combine(int acc, int multiplier, long field) {
        return (acc + Long.hashCode(field)) * multiplier;
    }
}
