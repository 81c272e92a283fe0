/*
 * Immutable holder for one audio file path, set once in the constructor and read through getPath.
 */
package model;

/**
 * One audio file of the device, by its file path.
 */
public class RingtoneItem {
    private final String path;

    public RingtoneItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
