// Stand-in for the update library ezy.boost.update (not served by a registry): a plain version check
// with only the members the app calls. It runs the checker and parser on the calling thread and,
// when the parsed UpdateInfo has an update, asks the user and opens the download link.
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate = false;
    public boolean isSilent = false;
    public boolean isForce = false;
    public boolean isAutoInstall = true;
    public boolean isIgnorable = true;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public String md5;
    public long size;
}
