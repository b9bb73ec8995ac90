// Local stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * The data at one path when it was read. The value is null when there is no data, a String, Long,
 * Double or Boolean for a leaf, and a Map of child names to values for a node with children.
 */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    public DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The value mapped to a new object of the class by its field names (see ValueMapper). */
    public <T> T getValue(Class<T> cls) {
        return ValueMapper.mapToClass(value, cls);
    }

    /** The children in key order, each as its own snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        return new Children(this, childEntries());
    }

    /** Entries of child name and child value. */
    private Iterator childEntries() {
        if (value instanceof Map) {
            return ((Map<?, ?>) value).entrySet().iterator();
        }
        return Collections.emptyIterator();
    }

    /** The children of a snapshot, each as its own snapshot. */
    private static class Children implements Iterable<DataSnapshot> {
        private final DataSnapshot parent;
        private final Iterator<Map.Entry<String, Object>> children;

        Children(DataSnapshot parent, Iterator children) {
            this.parent = parent;
            this.children = children;
        }

        @Override
        public Iterator<DataSnapshot> iterator() {
            return new Iterator<DataSnapshot>() {
                @Override
                public boolean hasNext() {
                    return children.hasNext();
                }

                @Override
                public DataSnapshot next() {
                    Map.Entry<String, Object> child = children.next();
                    return new DataSnapshot(parent.ref.child(child.getKey()), child.getValue());
                }
            };
        }
    }
}
