// Stand-in for the unmanned-car SDK's error reader (package errors, not served by Maven Central): the
// text to show for a failed request.
package errors;

import java.io.IOException;

public class ErrorMessageParser {
    public final String message;

    private ErrorMessageParser(String message) {
        this.message = message;
    }

    public static ErrorMessageParser parse(Throwable throwable) {
        if (throwable instanceof IOException) {
            return new ErrorMessageParser("网络异常，请稍后重试");
        }
        return new ErrorMessageParser(throwable.getMessage() == null ? "请求失败" : throwable.getMessage());
    }
}
