package com.dratavo.editor;

import com.dratavo.common_uses.tools.Operation;

import java.util.List;

/**
 * Keeps an operation made while offline, with the operations the session started with.
 */
public interface SaveMessage {
    void saveMessage(List<? extends com.dratavo.protocol.Operation> initialReceivedOperations, Operation operation);
}
