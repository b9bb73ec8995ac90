/*
 * Plain holder passed to RefreshCallback. isSuccess only compares response with 0, and toString
 * formats both fields for logs, for example "RefreshResult: refused (response 3)".
 */
package app.inventory.refresh;

/**
 * Outcome of a billing call: response 0 is success, any other value a failure described by
 * message.
 */
public class RefreshResult {
    public int response;
    public String message;

    public RefreshResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "RefreshResult: " + message + " (response " + response + ")";
    }
}
