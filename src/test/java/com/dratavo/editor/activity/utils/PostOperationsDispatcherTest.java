package com.dratavo.editor.activity.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostOperationsDispatcherTest {

    @Test
    public void runsHeldOperationsByPriorityOnSubscribeThenAtOnce() {
        List<String> ran = new ArrayList<>();
        PostOperationsDispatcher dispatcher = new PostOperationsDispatcher();
        dispatcher.add(3, () -> ran.add("focus"));
        dispatcher.add(1, () -> ran.add("state"));
        dispatcher.add(3, () -> ran.add("later focus"));
        assertEquals(0, ran.size());

        dispatcher.subscribe();
        dispatcher.add(2, () -> ran.add("after"));

        assertEquals(Arrays.asList("state", "focus", "later focus", "after"), ran);
    }
}
