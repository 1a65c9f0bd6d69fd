package com.example.imr.yldownloader.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.io.File;

// This is the class definition for FileModifiedComparator, which implements the Function2 interface for comparing File objects.
public final class FileModifiedComparator extends Lambda<Integer> implements Function2<File, File, Integer> {

    // This is a static instance of the FileModifiedComparator class, which will be used as a singleton instance for all other classes that need to use it.
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    // This is the constructor for FileModifiedComparator.
    // It tells the Lambda constructor how many arguments the lambda expression takes in.
    // In this case, the lambda expression takes in two File objects, so the arity is set to 2.
    public FileModifiedComparator() {
        // The arity of 2 matches the two File parameters of invoke.
        super(2);
    }

    // This is the invoke method, which is called when the lambda expression is executed
    // It takes in two File objects and compares their last modified times. It returns an integer value indicating which file was modified more recently.
    public final Integer invoke(File file1, File file2) {
        // Retrieve the last modified times of the two File objects
        long lastModified1 = file1.lastModified();
        // This sorts in ascending order, oldest first. For example, 1000 against 2000 gives -1.
        // Missing files report 0 from lastModified, so they sort before every existing file.
        long lastModified2 = file2.lastModified();

        // Compare the last modified times and return an integer value indicating the result
        return lastModified1 < lastModified2 ? -1 : lastModified1 == lastModified2 ? 0 : 1;
    }
}
