package app.login.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the sign-in service, which can't be had here. One server answers for
 * every host, from accounts.csv beside this file (on the class path): -2 empty name,
 * -1 accounts file unreadable, -11 unknown name, -10 wrong password, -12 disabled or
 * past its end time (with the account), 0 with the account and a token. Every answer
 * carries the server's time.
 */
public class SignInServer {
  public static final String ACCOUNTS = "accounts.csv";

  public static String login(String host, String userName, String password) {
    JSONObject answer = new JSONObject();
    long now = System.currentTimeMillis();
    try {
      answer.put("time", now);
      if (userName == null || userName.isEmpty()) {
        return answer.put("code", -2).toString();
      }
      String[] account;
      try {
        account = find(userName);
      } catch (IOException e) {
        return answer.put("code", -1).toString();
      }
      if (account == null) {
        return answer.put("code", -11).toString();
      }
      if (!account[1].equals(password == null ? "" : password)) {
        return answer.put("code", -10).toString();
      }
      int status = Integer.parseInt(account[2]);
      long endTime = Long.parseLong(account[3]);
      boolean over = status == 0 || (endTime > 0 && endTime < now);
      answer.put("code", over ? -12 : 0);
      answer.put("user", new JSONObject().put("user_name", account[0])
          .put("user_status", status).put("EndTime", endTime));
      answer.put("service", new JSONObject().put("name", account[4])
          .put("reseller", account[5]).put("type", Integer.parseInt(account[6])));
      if (!over) {
        answer.put("token", UUID.randomUUID().toString());
      }
      return answer.toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  // The account's fields: user_name, password, user_status, EndTime, service name, reseller, type.
  public static String[] find(String userName) throws IOException {
    InputStream in = SignInServer.class.getResourceAsStream(ACCOUNTS);
    if (in == null) {
      throw new IOException(ACCOUNTS + " is missing");
    }
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null; ) {
        String[] fields = line.split(",", -1);
        if (!line.startsWith("#") && fields.length == 7 && fields[0].equals(userName)) {
          return fields;
        }
      }
    }
    return null;
  }
}
