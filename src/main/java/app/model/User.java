/*
 * Plain holder of a user's name, mail, password, uid and picture with public fields and no
 * getters; unlike ModelUserRegister, its toString prints password before uid.
 */
package app.model;

public class User {

   public String name;

     public String mail;
       public String password;
       public String uid;
       public String picture;

   public User(){



   }


    @Override
    public String toString() {
        return "User{" +
                "name='" + name + '\'' +
                ", mail='" + mail + '\'' +
                ", password='" + password + '\'' +
                ", uid='" + uid + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
