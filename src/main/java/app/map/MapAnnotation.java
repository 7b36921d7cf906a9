/*
 * Base for map annotations identified by a numeric id, which alone drives ordering, equality and
 * hashing.
 */
package app.map;

import org.maplibre.android.maps.MapLibreMap;

public abstract class MapAnnotation implements Comparable {

    public long id = -1;
    public MapLibreMap marker;

    // Orders annotations by descending id.
    @Override
    public final int compareTo(Object param1) {
        MapAnnotation prototype = (MapAnnotation) param1;
        // Larger ids sort first: comparing id 9 with id 5 returns -1, so 9 precedes 5.
        if (id < prototype.id)
            return 1;
        if (id > prototype.id)
            return -1;
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any two annotations with equal ids are equal, whatever their subclass or marker.
        if (object == null || !(object instanceof MapAnnotation)) {
            return false;
        }
        MapAnnotation prototype = (MapAnnotation) object;
        if (id != prototype.id)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        long l = id;
        return (int) (l ^ (l >>> 32));
    }
}
