// Stand-in for Fabric API's ItemGroupEvents: one event per item group key, fired by the host.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_2960;

public final class ItemGroupEvents {
    private static final Map<class_2960, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_2960 group) { return EVENTS.computeIfAbsent(group, g -> new Event()); }

    public static final class Event extends ArrayList<Consumer<FabricItemGroupEntries>> {
        public void register(Consumer<FabricItemGroupEntries> listener) { add(listener); }
        public void invoke(FabricItemGroupEntries entries) { forEach(l -> l.accept(entries)); }
    }
}
