/*
 * Drives the harvester mod through the stub world. The helpers build a world with a powered
 * harvester at POS, a hopper directly below it and mature wheat beside it, then advance ticks and
 * read crop ages and hopper slot counts. Registration runs once for the whole class, so all tests
 * share the static registries and the wheat's two-item drop. Each test builds a fresh world, so
 * ticks and hopper contents do not carry between tests.
 */
package soldetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import soldetec.entity.RedstoneCropHarvesterBlockEntity;

class RedstoneCropHarvesterTest {
	/**
	 * CROP is one x step from the harvester, and BELOW is one step down, where the hopper sits.
	 */
	static final class_2338 POS = new class_2338(0, 0, 0), CROP = new class_2338(1, 0, 0), BELOW = new class_2338(0, -1, 0);
	static final class_4970.class_2251 SETTINGS = class_4970.class_2251.method_9637();
	static final class_2302 WHEAT = new class_2302(SETTINGS);
	static final class_1792 ITEM = new class_1792(new class_1792.class_1793());

	@BeforeAll
	static void start() {
		new RedstoneCropHarvester().onInitialize();
		// Each mature wheat harvest yields one stack of two ITEM, the figure behind the hopper
		// counts asserted below.
		WHEAT.drops.add(new class_1799(ITEM, 2));
	}

	// The harvester placed at POS and powered, a hopper below it and mature wheat at CROP.
	static class_1937 world(class_1937 world) {
		world.method_8652(POS, RedstoneCropHarvester.REDSTONE_CROP_HARVESTER_BLOCK.method_9564(), 3);
		world.powered.add(POS);
		world.blockEntities.put(BELOW, new class_2614());
		world.method_8652(CROP, WHEAT.method_9828(7), 3);
		return world;
	}

	static class_1937 tick(class_1937 world, int ticks) {
		for (int i = 0; i < ticks; i++) world.tick();
		return world;
	}

	static int wheat(class_1937 world, class_2338 pos) {
		return world.method_8320(pos).method_11654(class_2302.field_10835);
	}

	/**
	 * An empty slot holds the shared empty stack, whose count reads 0.
	 */
	static int count(class_1937 world, int slot) {
		return ((class_2614) world.method_8321(BELOW)).method_5438(slot).method_7947();
	}

	@Test
	void startRegistersAndAddsItemToGroup() {
		class_2960 id = new class_2960(RedstoneCropHarvester.MOD_ID, "soldetec");
		assertSame(RedstoneCropHarvester.REDSTONE_CROP_HARVESTER_BLOCK, class_7923.field_41175.method_10223(id));
		assertSame(RedstoneCropHarvester.REDSTONE_CROP_HARVESTER_ITEM, class_7923.field_41178.method_10223(id));
		assertNotNull(class_7923.field_41181.method_10223(new class_2960(RedstoneCropHarvester.MOD_ID, "redstone_crop_harvester_be")));
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoke(entries);
		assertEquals(List.of(RedstoneCropHarvester.REDSTONE_CROP_HARVESTER_ITEM), entries.items);
	}

	@Test
	void harvestsEveryMatureKindInCubeAndResetsIt() {
		class_1937 world = world(new class_3218());
		class_2248[] kinds = {new class_2421(SETTINGS), new class_3830(SETTINGS), new class_2282(SETTINGS)};
		class_2758[] ages = {class_2421.field_11306, class_3830.field_17000, class_2282.field_10779};
		// These are two corners and an edge of the cube spanning -4 to 4 on each axis around POS.
		class_2338[] at = {new class_2338(-4, -4, -4), new class_2338(4, 4, 4), new class_2338(0, 4, -4)};
		for (int i = 0; i < 3; i++) {
			kinds[i].drops.add(new class_1799(ITEM, 1));
			// Nether wart and the berry bush are set to age 3 and cocoa to age 2, the ages these
			// tests treat as ripe.
			world.method_8652(at[i], kinds[i].method_9564().method_11657(ages[i], i < 2 ? 3 : 2), 3);
		}
		// The crop at x=5 is one step past the cube, and the nether wart at age 2 is one short of
		// ripe; both must stay untouched.
		class_2338 unripe = new class_2338(1, 1, 0), outside = new class_2338(5, 0, 0);
		world.method_8652(unripe, kinds[0].method_9564().method_11657(ages[0], 2), 3);
		world.method_8652(outside, WHEAT.method_9828(7), 3);
		tick(world, 1);
		// Harvested nether wart and cocoa go back to age 0, while the berry bush only drops to 1.
		for (int i = 0; i < 3; i++) assertEquals(i == 1 ? 1 : 0, world.method_8320(at[i]).method_11654(ages[i]));
		assertEquals(2, world.method_8320(unripe).method_11654(ages[0]));
		// Slot 0 gets 2 from the wheat at CROP plus 1 from each of the other three crops, 5 in one
		// merged stack.
		assertEquals(List.of(5, 0, 7), List.of(count(world, 0), wheat(world, CROP), wheat(world, outside)));
	}

	@Test
	void savedStateKeepsPowerAndCooldownToNext21stTick() {
		// The first tick harvests CROP, which is the harvest whose wait the saved copy must carry.
		class_1937 world = tick(world(new class_3218()), 1);
		class_2487 nbt = new class_2487();
		world.method_8321(POS).method_11007(nbt);
		RedstoneCropHarvesterBlockEntity loaded = new RedstoneCropHarvesterBlockEntity(POS, null);
		loaded.method_11014(nbt);
		assertTrue(loaded.isPowered());
		world.blockEntities.put(POS, loaded);
		world.method_8652(CROP, WHEAT.method_9828(7), 3);
		// The wheat is still 7 after twenty ticks and harvested on the 21st, so the wait survived
		// saving and loading.
		assertEquals(7, wheat(tick(world, 20), CROP));
		assertEquals(0, wheat(tick(world, 1), CROP));
	}

	@Test
	void idleUnpoweredOnClientOrWithoutHopperInRange() {
		// Each world lacks one condition: redstone power, server side, or a hopper close enough.
		class_1937 unpowered = world(new class_3218()), client = world(new class_1937(true)), far = world(new class_3218());
		// The entity is marked powered while the world reports no power; the last assert shows a
		// tick takes the world's value.
		unpowered.powered.clear();
		((RedstoneCropHarvesterBlockEntity) unpowered.method_8321(POS)).setPowered(true);
		// Moves the hopper from one block to five blocks below the harvester.
		far.blockEntities.put(new class_2338(0, -5, 0), far.blockEntities.remove(BELOW));
		for (class_1937 world : List.of(unpowered, client, far)) assertEquals(7, wheat(tick(world, 1), CROP));
		assertFalse(((RedstoneCropHarvesterBlockEntity) unpowered.method_8321(POS)).isPowered());
	}

	@Test
	void dropsMergeAndSplitOnlyWhenAllFit() {
		class_1937 world = world(new class_3218());
		class_2614 hopper = (class_2614) world.method_8321(BELOW);
		// Slots 0-3 are full and slot 4 has room for one item, too little for the two wheat items,
		// so the harvest is skipped and the wheat stays mature.
		for (int i = 0; i < 5; i++) hopper.method_5447(i, new class_1799(ITEM, i < 4 ? 64 : 63));
		assertEquals(List.of(7, 63), List.of(wheat(tick(world, 1), CROP), count(world, 4)));
		// Now slot 0 has room for one and slot 1 is empty. The two items end up as 64 in slot 0
		// and 1 in slot 1 while slot 4 keeps 63, so lower slots are filled first.
		hopper.method_5447(0, new class_1799(ITEM, 63));
		hopper.method_5447(1, class_1799.field_8037);
		assertEquals(List.of(0, 64, 1, 63), List.of(wheat(tick(world, 21), CROP), count(world, 0), count(world, 1), count(world, 4)));
	}
}
