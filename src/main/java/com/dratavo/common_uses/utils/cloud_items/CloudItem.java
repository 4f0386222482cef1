package com.dratavo.common_uses.utils.cloud_items;

/**
 * A file or folder of a cloud storage, known by the storage's id.
 */
public class CloudItem implements AdapterItem {
    public final String id;
    public final String name;
    public final boolean folder;

    public CloudItem(String id, String name, boolean folder) {
        this.id = id;
        this.name = name;
        this.folder = folder;
    }

    @Override
    public String getTitle() {
        return name;
    }
}
