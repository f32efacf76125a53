package com.transsion.transvasdk.nlu.offline.flowgraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

import org.junit.Test;

public class CollectFlowNodeTest {
    /** Steps as FlowCtrl.query takes them: execute, and while it returns true, go to the next node. */
    @Test
    public void laterMissingSlotIsAskedOnceThenTheNodeWaits() {
        CollectFlowNode node = new CollectFlowNode(JsonParser.parseString("{\"slots\":["
                + "{\"required\":true,\"name\":\"a\",\"\":[\"A?\"]},"
                + "{\"required\":true,\"name\":\"b\",\"\":[\"B?\"]}]}").getAsJsonObject());
        ContextData context = new ContextData();
        context.setVariable("a", "1");

        assertTrue(node.execute(context)); // a was filled this turn
        assertSame(node, node.getNextNode(context));
        assertFalse(node.execute(context)); // waits for b
        assertEquals("B?", context.takeResponse().getAnswer());

        context.setVariable("b", "2");
        assertTrue(node.execute(context));
        assertNull(node.getNextNode(context));
    }
}
