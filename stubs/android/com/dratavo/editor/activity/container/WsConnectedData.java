/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.activity.container;

import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.protocol.Auth3;
import com.dratavo.protocol.Operation;

import java.util.List;

/**
 * Stand-in for the editor engine's connected-session data: what the server sent when the session
 * was authorised, the tools made from it and the Auth3 the session was opened with.
 */
public class WsConnectedData {
    public final List<Operation> initialReceivedOperations;
    public final List<Tool> tools;
    public final Auth3 auth3;
    public final boolean destroyOffline;

    public WsConnectedData(List<Operation> initialReceivedOperations, List<Tool> tools, Auth3 auth3,
                           boolean destroyOffline) {
        this.initialReceivedOperations = initialReceivedOperations;
        this.tools = tools;
        this.auth3 = auth3;
        this.destroyOffline = destroyOffline;
    }
}
