/*
 * decode returns its argument unchanged, null included.
 */
package app.ui;

public class StringCodec {

  // Hands the app's hidden strings back as they are: they are not decoded here.
  public static String decode(String s) {
    return s;
  }
}
