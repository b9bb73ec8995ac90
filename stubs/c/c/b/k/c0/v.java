// Local stand-in for Firebase Authentication (com.google.firebase:firebase-auth), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.c.b.k.c0;

import c.c.b.k.d_2;
import c.c.b.k.p;

/** The result of a successful create or sign-in: the user now signed in. */
public class v implements d_2 {
    public final p c_4;

    public v(p user) {
        c_4 = user;
    }
}
