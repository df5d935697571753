package unnamed;

/** The error a TaskCallback receives: a code, a message and an optional detail. */
public class TaskError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public TaskError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
