// Stand-in for the unmanned-car SDK's web settings (package base, not served by Maven Central): the
// folder its web pages (lights, task records, parking, voice) are read from; the stand-in's web
// screen (WebViewActivity) only shows the address it is given.
package base;

public class WebConfig {
    public static String h5BaseUrl = "/h5/";
}
