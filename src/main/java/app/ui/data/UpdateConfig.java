/*
 * Turns the update description JSON into a Release plus a version threshold. SopCast stores the
 * result in info, and UpdateListener later reads its url.
 */
package app.ui.data;

import org.json.JSONException;
import org.json.JSONObject;

// The update description: the latest release, and the highest version that may not postpone it.
public class UpdateConfig {
  public static UpdateConfig info;
  public Release release = new Release();
  public int incompatibleVersion;

  public static class Release {
    public int versionCode;
    public String versionName;
    public String changeLog;
    public String url;
  }

  /**
   * Throws JSONException when release, versionCode, versionName or url is missing or of the wrong
   * type. changeLog falls back to "" and incompatibleVersion to 0; e.g.
   * {"release":{"versionCode":2,"versionName":"1.1","url":"u"}} gives versionCode 2 and an empty
   * changeLog.
   */
  public static UpdateConfig parse(String json) throws JSONException {
    JSONObject description = new JSONObject(json);
    JSONObject release = description.getJSONObject("release");
    UpdateConfig config = new UpdateConfig();
    config.incompatibleVersion = description.optInt("incompatibleVersion");
    config.release.versionCode = release.getInt("versionCode");
    config.release.versionName = release.getString("versionName");
    config.release.changeLog = release.optString("changeLog");
    config.release.url = release.getString("url");
    return config;
  }
}
