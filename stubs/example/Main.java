// The host's part: starts the mod's entrypoints, fires its item group event, ticks a world with crops.
package example;

import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import soldetec.RedstoneCropHarvester;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Main and client entrypoints both run in this one process, each built through a public
        // no-argument constructor. Fabric Loader runs client entrypoints only on a physical
        // client.
        for (String kind : new String[] {"main", "client"}) {
            for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(e.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
            }
        }
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoke(entries);
        System.out.println("Item group gets: " + entries.items);

        class_3218 world = new class_3218();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8652(pos, RedstoneCropHarvester.REDSTONE_CROP_HARVESTER_BLOCK.method_9564(), 3);
        world.powered.add(pos);
        class_2614 hopper = new class_2614();
        world.blockEntities.put(pos.method_10069(0, -1, 0), hopper);

        // Each kind twice, mature and one age short, with its drops standing in for the loot table.
        class_4970.class_2251 settings = class_4970.class_2251.method_9637();
        class_2248[] kinds = {new class_2302(settings), new class_2421(settings), new class_3830(settings), new class_2282(settings)};
        class_2758[] ages = {class_2302.field_10835, class_2421.field_11306, class_3830.field_17000, class_2282.field_10779};
        int[] mature = {7, 3, 3, 2};
        String[] items = {"wheat", "nether_wart", "sweet_berries", "cocoa_beans"};
        for (int i = 0; i < kinds.length; i++) {
            kinds[i].drops.add(new class_1799(class_2378.method_10230(class_7923.field_41178,
                    new class_2960("minecraft", items[i]), new class_1792(new class_1792.class_1793())), i + 1));
            for (int y = 0; y < 2; y++) {
                world.method_8652(pos.method_10069(i, y, 2), kinds[i].method_9564().method_11657(ages[i], mature[i] - y), 3);
            }
        }

        for (int t = 0; t < 21; t++) { world.tick(); }
        for (int i = 0; i < hopper.method_5439(); i++) {
            System.out.println("Hopper slot " + i + ": " + hopper.method_5438(i));
        }
        for (int i = 0; i < kinds.length; i++) {
            for (int y = 0; y < 2; y++) {
                System.out.println(items[i] + " crop at age " + (mature[i] - y) + " is now "
                        + world.method_8320(pos.method_10069(i, y, 2)).method_11654(ages[i]));
            }
        }
    }
}
