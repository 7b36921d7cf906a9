package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/** Invented holder of kotlin.collections createListBuilder() and build(list), the steps of buildList. */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static ListBuilder emptyListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static List freezeListBuilder(List list) {
        return CollectionsKt.build(list);
    }
}
