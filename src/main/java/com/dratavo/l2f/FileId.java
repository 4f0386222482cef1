package com.dratavo.l2f;

import java.io.File;
import java.io.Serializable;

/**
 * An attached file and its id on the server. Id 0 marks a file that is not uploaded yet.
 */
public class FileId implements Serializable {
    public File file;
    public long id;

    public FileId(File file, long id) {
        this.file = file;
        this.id = id;
    }
}
