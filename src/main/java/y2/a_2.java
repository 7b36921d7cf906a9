package y2;

/** R8 string-building outline (shrunk holder): joins the pieces of a toString in order. */
public final class a_2 {
    private a_2() {}

    public static String c(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
