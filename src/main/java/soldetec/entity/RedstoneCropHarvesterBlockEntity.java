/*
 * Block entity that, while the world reports its position powered, harvests crops in a cube of
 * radius 4 around itself and moves their drops into the first hopper found in that same cube. tick
 * drives everything: it refreshes the cached powered flag, counts down a cooldown, finds a hopper,
 * then for each crop that isMatureCrop accepts it collects the drops. It checks all of them with
 * canInsertIntoHopper, inserts them with insertIntoHopper and rewinds the crop with resetCrop. The
 * powered flag and cooldown survive saving through the NBT write and read methods.
 */
package soldetec.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2421;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3830;

import soldetec.RedstoneCropHarvester;

public class RedstoneCropHarvesterBlockEntity extends class_2586 {

    /**
     * Cached copy of the world's power state; tick overwrites it every server tick, so a value
     * given to setPowered lasts only until then.
     */
    private boolean powered = false;
    private int cooldown = 0;
    private static final int HARVEST_COOLDOWN = 20; // 1 second

    public RedstoneCropHarvesterBlockEntity(class_2338 pos, class_2680 state) {
        super(RedstoneCropHarvester.BLOCK_ENTITY_TYPE, pos, state);
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
        this.method_5431();
    }

    public boolean isPowered() {
        return this.powered;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10556("Powered", this.powered);
        nbt.method_10569("Cooldown", this.cooldown);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        this.powered = nbt.method_10577("Powered");
        this.cooldown = nbt.method_10550("Cooldown");
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, RedstoneCropHarvesterBlockEntity entity) {
        // Returns early when field_9236 is set; the cast to class_3218 further down relies on
        // this.
        if (world.field_9236) return;

        // Check power state from world directly
        boolean currentlyPowered = world.method_49803(pos);
        
        // Update cached state if changed
        if (currentlyPowered != entity.powered) {
            entity.powered = currentlyPowered;
            entity.method_5431();
        }

        // While unpowered the cooldown is frozen rather than counted down, so it resumes where it
        // stopped.
        if (!entity.powered) return;

        if (entity.cooldown > 0) {
            entity.cooldown--;
            return;
        }

        // Set before the hopper search, so a cycle that finds no hopper still waits. Example: a
        // harvest at tick t sets 20, ticks t+1 to t+20 count it down to 0, and the next harvest
        // runs at t+21.
        entity.cooldown = HARVEST_COOLDOWN;

        // Find a hopper within range
        class_2614 hopper = findHopper(world, pos, 4);
        if (hopper == null) return;

        // Harvest logic
        int radius = 4;
        class_3218 serverWorld = (class_3218) world;

        // Scans 9 × 9 × 9 = 729 positions, including the harvester's own.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 cropPos = pos.method_10069(x, y, z);
                    class_2680 cropState = world.method_8320(cropPos);
                    class_2248 block = cropState.method_26204();

                    if (isMatureCrop(cropState, block)) {
                        // Drops are computed from the state and the block entity at that position.
                        // Only copies of the non-empty stacks go to the hopper, and nothing is
                        // spawned in the world.
                        List<class_1799> drops = class_2248.method_9562(cropState, serverWorld, cropPos, world.method_8321(cropPos));

                        // Copy all non-empty drops
                        List<class_1799> toInsert = new ArrayList<>();
                        for (class_1799 drop : drops) {
                            if (drop.method_7960()) continue;
                            toInsert.add(drop.method_7972());
                        }

                        if (toInsert.isEmpty()) continue;
                        
                        // Check if there is space for ALL drops
                        if (canInsertIntoHopper(hopper, toInsert)) {
                            for (class_1799 drop : toInsert) {
                                insertIntoHopper(hopper, drop);
                            }
                            resetCrop(world, cropPos, cropState, block);
                        }
                    }
                }
            }
        }
    }

    /**
     * class_2302 blocks decide maturity through method_9825; the three other types compare an age
     * property to fixed thresholds (3, 3, 2); any other block returns false and is never
     * harvested.
     */
    private static boolean isMatureCrop(class_2680 state, class_2248 block) {
        if (block instanceof class_2302 cropBlock) {
            return cropBlock.method_9825(state);
        } else if (block instanceof class_2421) {
            return state.method_11654(class_2421.field_11306) >= 3;
        } else if (block instanceof class_3830) {
            return state.method_11654(class_3830.field_17000) >= 3;
        } else if (block instanceof class_2282) {
            return state.method_11654(class_2282.field_10779) >= 2;
        }
        return false;
    }

    /**
     * Resets the same property isMatureCrop checked, to 0, except class_3830, which goes back to
     * 1.
     */
    private static void resetCrop(class_1937 world, class_2338 pos, class_2680 state, class_2248 block) {
        if (block instanceof class_2302 cropBlock) {
            world.method_8652(pos, cropBlock.method_9828(0), 3);
        } else if (block instanceof class_2421) {
            world.method_8652(pos, state.method_11657(class_2421.field_11306, 0), 3);
        } else if (block instanceof class_3830) {
            world.method_8652(pos, state.method_11657(class_3830.field_17000, 1), 3);
        } else if (block instanceof class_2282) {
            world.method_8652(pos, state.method_11657(class_2282.field_10779, 0), 3);
        }
    }

    private static class_2614 findHopper(class_1937 world, class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    class_2586 be = world.method_8321(checkPos);
                    if (be instanceof class_2614 hopperEntity) {
                        return hopperEntity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works on copies of every slot so the hopper itself is untouched. Items are placed one after
     * another, so earlier drops use up space that later ones can no longer take. Example: one
     * empty slot and two unlike stacks means the first fills the slot, the second has nowhere to
     * go, and the result is false. The slot order and merge rules must stay in step with
     * insertIntoHopper.
     */
    private static boolean canInsertIntoHopper(class_1263 hopper, List<class_1799> items) {
        // Simulate insertion into a copy of the slots to check that ALL items fit
        class_1799[] simulated = new class_1799[hopper.method_5439()];
        for(int i=0; i<hopper.method_5439(); i++) simulated[i] = hopper.method_5438(i).method_7972();

        for (class_1799 item : items) {
            int remaining = item.method_7947();
            for (int i = 0; i < simulated.length && remaining > 0; i++) {
                if (simulated[i].method_7960()) {
                    simulated[i] = item.method_7972();
                    // An empty slot takes at most the item's maximum stack size; the rest goes on
                    // to later slots.
                    simulated[i].method_7939(Math.min(remaining, item.method_7914()));
                    remaining -= simulated[i].method_7947();
                } else if (class_1799.method_31577(simulated[i], item)) {
                    // Only the free space in a matching slot is used. Example: a slot holding 60
                    // of a maximum 64, with 10 remaining, takes 4 and leaves 6.
                    int canAdd = Math.min(remaining, simulated[i].method_7914() - simulated[i].method_7947());
                    simulated[i].method_7933(canAdd);
                    remaining -= canAdd;
                }
            }
            if (remaining > 0) {
                return false; // Not enough space for this specific item
            }
        }
        return true;
    }

    /**
     * Does not check that the whole stack fits; it relies on canInsertIntoHopper having passed
     * first for the same list.
     */
    private static void insertIntoHopper(class_1263 hopper, class_1799 stack) {
        int remaining = stack.method_7947();

        for (int i = 0; i < hopper.method_5439() && remaining > 0; i++) {
            class_1799 slot = hopper.method_5438(i);
            if (slot.method_7960()) {
                class_1799 newStack = stack.method_7972();
                newStack.method_7939(Math.min(remaining, stack.method_7914()));
                hopper.method_5447(i, newStack);
                remaining -= newStack.method_7947();
            } else if (class_1799.method_31577(slot, stack)) {
                int canAdd = Math.min(remaining, slot.method_7914() - slot.method_7947());
                // Grows the stack returned by method_5438 rather than setting the slot through
                // method_5447.
                slot.method_7933(canAdd);
                remaining -= canAdd;
            }
        }
        // Called once after all slots are handled rather than once per change.
        hopper.method_5431();
    }
}
