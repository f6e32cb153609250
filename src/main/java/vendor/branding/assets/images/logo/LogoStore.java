/*
 * bt returns the same fixed Base64 text on every call.
 */
package vendor.branding.assets.images.logo;

// The provider logo as Base64 text: a plain placeholder, a 32 x 32 blue square PNG.
public class LogoStore {

  public static String bt() {
    return "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAKklEQVR42mOQ63hKU8QwasGoBaMWjFowasGoBaMWjFowasGoBaMWDBULAOFHLFv7fFkWAAAAAElFTkSuQmCC";
  }
}
