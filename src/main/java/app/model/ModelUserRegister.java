/*
 * Plain holder of a user's name, mail, password, uid and picture, with getters only for name and
 * uid.
 */
package app.model;

public class ModelUserRegister {
    public String name;

      public String mail;
        public String password;
        public String uid;
        public String picture;



       public ModelUserRegister(){



       }

    public String getName() {
        return name;
    }

   public String getUid() {
       return uid;
   }

    @Override
    public String toString() {
        // Prints the fields in the order name, mail, uid, password, picture.
        return "ModelUserRegister{" +
                "name='" + name + '\'' +
                ", mail='" + mail + '\'' +
                ", uid='" + uid + '\'' +
                ", password='" + password + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
