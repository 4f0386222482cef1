package com.dratavo.common_uses;

import com.dratavo.common_uses.tools.Operation;
import com.dratavo.protocol.Message;

/**
 * A message the editor sends over its socket: one tool operation, written as the protocol's
 * Message.
 */
public class NewMessage {
    public final Operation operation;

    public NewMessage(Operation operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        return new Message(operation.operation).toString();
    }
}
