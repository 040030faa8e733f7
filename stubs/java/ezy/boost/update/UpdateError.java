// Stand-in for the update library ezy.boost.update (not served by a registry): a plain version check
// with only the members the app calls. It runs the checker and parser on the calling thread and,
// when the parsed UpdateInfo has an update, asks the user and opens the download link.
package ezy.boost.update;

public class UpdateError extends Throwable {
    public static final int CHECK_UNKNOWN = 2001;
    public static final int CHECK_PARSE = 2005;

    public final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }
}
