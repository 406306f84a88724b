// A plain stand-in for JPush's (极光推送, not served by any registry) CustomMessage: a pushed message's text and extras.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + ", extra=" + extra + "}";
    }
}
