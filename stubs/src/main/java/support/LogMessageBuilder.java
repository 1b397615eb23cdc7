// Stand-in for the unmanned-car SDK's log text builder (package support, not served by Maven Central).
package support;

public class LogMessageBuilder {
    private final StringBuilder text;

    private LogMessageBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static LogMessageBuilder start(String start) {
        return new LogMessageBuilder(start);
    }

    public LogMessageBuilder append(Object part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
