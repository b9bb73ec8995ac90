// Local stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.c.b.m;

import java.util.Iterator;
import java.util.Map;

/** The children of a snapshot, each as its own snapshot. */
public class a_2 implements Iterable<b_2> {
    private final b_2 parent;
    private final Iterator<Map.Entry<String, Object>> children;

    public a_2(b_2 parent, Iterator children) {
        this.parent = parent;
        this.children = children;
    }

    @Override
    public Iterator<b_2> iterator() {
        return new Iterator<b_2>() {
            @Override
            public boolean hasNext() {
                return children.hasNext();
            }

            @Override
            public b_2 next() {
                Map.Entry<String, Object> child = children.next();
                return new b_2(parent.ref.a(child.getKey()), child.getValue());
            }
        };
    }
}
