/*
 * Holds the token from the last sign-in; reset clears it.
 */
package app.ui.data;

public class AppState {
  public static String token = null;

  public static void reset() {
    token = null;
  }
}
