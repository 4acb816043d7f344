/*
 * Plain holder of one listing entry, each value stored as given with no checks.
 */
package com.sellavio.common;

/**
 * One entry of a device SD-card directory listing.
 */
public class D360SDDirFileInfo {
    private String name;
    private String currentDir;
    /**
     * An int rather than a boolean, 0 until set; any value is accepted.
     */
    private int isDir;
    /**
     * Plain int count kept as reported; nothing here decrements or checks it.
     */
    private int restCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentDir() {
        return currentDir;
    }

    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }

    public int getIsDir() {
        return isDir;
    }

    public void setIsDir(int isDir) {
        this.isDir = isDir;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }
}
