package com.example.imr.yldownloader.mvvm;

import java.io.File;
import java.util.Comparator;

// Orders files newest first by last-modified time
public final class FileDateComparator implements Comparator<File> {
    @Override
    public final int compare(File f1, File f2) {
        // Long.compareTo avoids the overflow that subtracting two timestamps could cause.
        return ((Long)f2.lastModified()).compareTo(f1.lastModified());
            }
        }
