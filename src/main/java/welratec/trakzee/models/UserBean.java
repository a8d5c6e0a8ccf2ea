package welratec.trakzee.models;

/** A user who may be notified of an alert: the user's id and name. */
public class UserBean {
    private String userid;
    private String username;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
