package com.dratavo.common_uses.utils.cloud_items;

/**
 * A row of a cloud file list.
 */
public interface AdapterItem {
    String getTitle();
}
