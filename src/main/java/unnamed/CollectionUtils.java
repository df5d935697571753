package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List helpers as Kotlin's kotlin.collections functions (take, toList, listOf, asIterable). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The first n elements (all when there are fewer); a null list gives an empty one. */
    public static <T> List<T> take(List<T> list, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        if (list == null) {
            return Collections.emptyList();
        }
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }

    /** A new list with the collection's elements, in iteration order. */
    public static <T> List<T> copyOf(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> Iterable<T> toIterable(Collection<T> collection) {
        return collection;
    }
}
