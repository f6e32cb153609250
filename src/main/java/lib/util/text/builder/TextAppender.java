package lib.util.text.builder;

public class TextAppender {

  public static StringBuilder append(String s) {
    return new StringBuilder(s);
  }

  public static StringBuilder append(StringBuilder sb, String first, String second) {
    return sb.append(first).append(second);
  }
}
