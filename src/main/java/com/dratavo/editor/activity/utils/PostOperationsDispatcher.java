package com.dratavo.editor.activity.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds operations until subscribe(), then runs them by priority: the lowest number first, equal
 * priorities in the order they were added. Once subscribed, an added operation runs at once.
 */
public class PostOperationsDispatcher {
    private final TreeMap<Integer, List<Runnable>> pending = new TreeMap<>();
    private boolean subscribed;

    public void add(int priority, Runnable operation) {
        if (subscribed) {
            operation.run();
            return;
        }
        List<Runnable> operations = pending.get(priority);
        if (operations == null) {
            operations = new ArrayList<>();
            pending.put(priority, operations);
        }
        operations.add(operation);
    }

    public void subscribe() {
        subscribed = true;
        for (Map.Entry<Integer, List<Runnable>> entry : pending.entrySet()) {
            for (Runnable operation : entry.getValue()) {
                operation.run();
            }
        }
        pending.clear();
    }
}
