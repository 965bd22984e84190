/*
 * Tracks a download's target file and byte counts and reports progress as a truncated whole-number
 * percentage.
 */
package com.milanix.shilixiaoyuanapp.net;

import java.io.File;

public class DownloadInfo {
    public long currentSize;
    public long totalSize;
    public File file;

    public int getPercentage() {
        return (int) ((double) currentSize / (double) totalSize * 100);
    }
}
