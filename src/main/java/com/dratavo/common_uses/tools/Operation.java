package com.dratavo.common_uses.tools;

/**
 * An operation on an editor tool as the editor keeps it until it is sent: the protocol
 * operation it stands for.
 */
public class Operation {
    public final com.dratavo.protocol.Operation operation;

    public Operation(com.dratavo.protocol.Operation operation) {
        this.operation = operation;
    }
}
