/*
 * Holds the account from the last sign-in answer that had a user object. SopCast.readAuthInfo
 * fills it, and the field names match the JSON keys read there.
 */
package tv.player.app.data;

// The signed-in account, as the sign-in service answered it.
public class SessionStore {
  public static AuthInfo authInfo;

  public static class AuthInfo {
    public Service service = new Service();
    public User user = new User();
  }

  public static class Service {
    public String name;
    public String reseller;
    public int type;
  }

  public static class User {
    public String user_name;
    public int user_status;
    // End of the service in ms since 1970; 0: no limit.
    public long EndTime;
  }
}
