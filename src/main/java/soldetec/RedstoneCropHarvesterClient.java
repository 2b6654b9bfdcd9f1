/*
 * Client initializer that only logs a message when loaded and registers nothing.
 */
package soldetec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RedstoneCropHarvesterClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		RedstoneCropHarvester.LOGGER.info("Redstone Crop Harvester Mod Client Initializer loaded.");
	}
}
