/*
 * Entry point that registers the harvester block, a block item under the same identifier, and a
 * block entity type bound to that block, then adds the item to an item group through
 * ItemGroupEvents. The three static fields are set only inside onInitialize. Any code that reads
 * them, such as the block entity constructor, must therefore run after it.
 */
package soldetec;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import soldetec.block.RedstoneCropHarvesterBlock;
import soldetec.entity.RedstoneCropHarvesterBlockEntity;
import soldetec.item.RedstoneCropHarvesterItem;

public class RedstoneCropHarvester implements ModInitializer {
	/**
	 * MOD_ID names the logger and is the namespace of every identifier registered below.
	 */
	public static final String MOD_ID = "redstone-crop-harvester-jvvacdvz";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize runs; the item and the block entity type registrations both read it,
	 * so the block must be registered first.
	 */
	public static class_2248 REDSTONE_CROP_HARVESTER_BLOCK;
	public static class_1792 REDSTONE_CROP_HARVESTER_ITEM;
	public static class_2591<RedstoneCropHarvesterBlockEntity> BLOCK_ENTITY_TYPE;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Redstone Crop Harvester Mod!");

		// The block and its item share this one identifier, while the block entity type gets its
		// own path.
		class_2960 blockId = new class_2960(MOD_ID, "soldetec");

		REDSTONE_CROP_HARVESTER_BLOCK = class_2378.method_10230(class_7923.field_41175, blockId,
				new RedstoneCropHarvesterBlock(class_4970.class_2251.method_9637()
						.method_31710(class_3620.field_16020)
						.method_9632(3.5f)
						.method_29292()
						.method_9626(class_2498.field_11533)));

		REDSTONE_CROP_HARVESTER_ITEM = class_2378.method_10230(class_7923.field_41178, blockId,
				new RedstoneCropHarvesterItem(REDSTONE_CROP_HARVESTER_BLOCK, new class_1792.class_1793()));

		// The builder ties the type to RedstoneCropHarvesterBlockEntity::new and to the registered
		// block instance.
		BLOCK_ENTITY_TYPE = class_2378.method_10230(class_7923.field_41181,
				new class_2960(MOD_ID, "redstone_crop_harvester_be"),
				FabricBlockEntityTypeBuilder.create(RedstoneCropHarvesterBlockEntity::new,
						REDSTONE_CROP_HARVESTER_BLOCK).build());

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
				.register((FabricItemGroupEntries entries) -> {
					entries.method_45421(REDSTONE_CROP_HARVESTER_ITEM);
				});
	}
}
