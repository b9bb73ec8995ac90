// Local stand-in for Firebase Authentication (com.google.firebase:firebase-auth), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.c.b.k;

/** A signed-in user: email, uid and profile. */
public class p {
    private final String uid;
    private final String email;
    public final Profile d = new Profile();

    public p(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** Email address, as it was given when the account was created. */
    public String j() {
        return email;
    }

    /** Unique id of the account (letters and digits). */
    public String k() {
        return uid;
    }

    /** Profile data; no account here has a display name, so e stays null. */
    public static class Profile {
        public String e;
    }
}
