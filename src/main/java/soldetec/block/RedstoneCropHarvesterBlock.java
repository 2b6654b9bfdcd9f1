/*
 * Declares the harvester block, which gives each placed position its own
 * RedstoneCropHarvesterBlockEntity through method_10123. The world then asks method_31645 for a
 * ticker that forwards each tick to that entity's static tick method.
 */
package soldetec.block;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import soldetec.RedstoneCropHarvester;
import soldetec.entity.RedstoneCropHarvesterBlockEntity;

public class RedstoneCropHarvesterBlock extends class_2248 implements class_2343 {

    public RedstoneCropHarvesterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RedstoneCropHarvesterBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only the mod's own entity type gets a ticker, which guards the cast below. Any other
        // type gets null, so nothing is ticked for it.
        return type == RedstoneCropHarvester.BLOCK_ENTITY_TYPE
                ? (w, pos, s, entity) -> RedstoneCropHarvesterBlockEntity.tick(w, pos, s, (RedstoneCropHarvesterBlockEntity) entity)
                : null;
    }
}
