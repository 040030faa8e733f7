// Stand-in for the update library ezy.boost.update (not served by a registry): a plain version check
// with only the members the app calls. It runs the checker and parser on the calling thread and,
// when the parsed UpdateInfo has an update, asks the user and opens the download link.
package ezy.boost.update;

public interface OnFailureListener {
    void onFailure(UpdateError error);
}
