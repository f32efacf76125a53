/*
 * Immutable pair of an integer result code and message given to dial listeners; DialWriteTask
 * treats code 0 as success.
 */
package app.watch;

/**
 * 表示错误信息的实体类
 */
public final class DialError {
    public final int code;
    public final String message;

    public DialError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TestError{" +
                "code=" + code +
                ", msg='" + message + '\'' +
                '}';
    }

}
