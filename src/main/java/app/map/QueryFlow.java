package app.map;

/** The edge of a callout that its pointer hangs from: 0 left, 1 right, 2 top, 3 bottom. */
public final class QueryFlow {

    public final int value;

    public QueryFlow(int value) {
        this.value = value;
    }
}
