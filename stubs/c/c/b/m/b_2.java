// Local stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.c.b.m;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * The data at one path when it was read. The value is null when there is no data, a String, Long,
 * Double or Boolean for a leaf, and a Map of child names to values for a node with children.
 */
public class b_2 {
    public final f_2 ref;
    public final Indexed a;

    public b_2(f_2 ref, Object value) {
        this.ref = ref;
        this.a = new Indexed(new Node(value));
    }

    public Object a() {
        return a.c_4.getValue();
    }

    /** The node with its children in key order. */
    public static class Indexed {
        public final Node c_4;

        Indexed(Node node) {
            c_4 = node;
        }

        /** Entries of child name and child value. */
        public Iterator iterator() {
            Object value = c_4.getValue();
            if (value instanceof Map) {
                return ((Map<?, ?>) value).entrySet().iterator();
            }
            return Collections.emptyIterator();
        }
    }

    public static class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        public boolean isEmpty() {
            return value == null;
        }

        public Object getValue() {
            return value;
        }
    }
}
