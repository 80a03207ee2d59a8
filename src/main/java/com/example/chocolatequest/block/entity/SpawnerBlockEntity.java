/*
 * The spawner's block entity: nine slots of soul bottles, each holding a saved mob in its custom
 * data and the number of copies in its count. It saves natively under "Inventory" and still reads
 * the old "inventory" or "Items" + "SpawnCount" layout through NativeSpawnerData. Each server
 * tick it calls turnBackIntoEntity once a living player in survival or adventure mode stands within
 * its ActivationRange (16 blocks, the game's own spawner range, unless the data names one), which
 * releases every stored mob around the block and removes the block. A player in creative or
 * spectator mode sets nothing off, so a builder can stand by it and edit its bottles in the menu.
 */
package com.example.chocolatequest.block.entity;

import com.example.chocolatequest.inventory.SpawnerMenu;
import com.example.chocolatequest.registry.ModBlockEntities;
import com.example.chocolatequest.world.structure.CQStructureLoader;

import hu.belnevik.cqrepoured.forge.NativeBlockStorage;
import hu.belnevik.cqrepoured.forge.NativeItemStacks;
import hu.belnevik.cqrepoured.forge.NativeSpawnerData;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntitySpawnRequest;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.items.ItemStackHandler;

public class SpawnerBlockEntity extends BlockEntity implements MenuProvider {
    public static final int SIZE = 9;
    public static final String INVENTORY = "Inventory";
    public static final String ACTIVATION_RANGE = "ActivationRange";
    public static final int DEFAULT_ACTIVATION_RANGE = 16;
    private static final Random RANDOM = new Random();

    private final ItemStackHandler inventory = new ItemStackHandler(SIZE);
    private int activationRange = DEFAULT_ACTIVATION_RANGE;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SPAWNER.get(), pos, state);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        SimpleContainer container = new SimpleContainer(SIZE);
        for (int slot = 0; slot < SIZE; slot++) container.setItem(slot, inventory.getStackInSlot(slot));
        CompoundTag saved = new CompoundTag();
        saved.put("Items", NativeItemStacks.saveContainer(container, NativeBlockStorage.lookup(output, this)));
        output.store(INVENTORY, CompoundTag.CODEC, saved);
        output.putInt(ACTIVATION_RANGE, activationRange);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        Optional<CompoundTag> saved = input.read(INVENTORY, CompoundTag.CODEC);
        if (saved.isPresent()) {
            activationRange = input.getIntOr(ACTIVATION_RANGE, DEFAULT_ACTIVATION_RANGE);
            SimpleContainer container = new SimpleContainer(SIZE);
            NativeItemStacks.loadContainer(container, saved.get().getListOrEmpty("Items"), input.lookup());
            for (int slot = 0; slot < SIZE; slot++) inventory.setStackInSlot(slot, container.getItem(slot));
            return;
        }
        CompoundTag legacy = new CompoundTag();
        input.read("inventory", CompoundTag.CODEC).ifPresent(old -> legacy.put("inventory", old));
        input.list("Items", CompoundTag.CODEC).ifPresent(old -> {
            ListTag items = new ListTag();
            old.forEach(items::add);
            legacy.put("Items", items);
        });
        legacy.putInt("SpawnCount", input.getIntOr("SpawnCount", -1));
        legacy.putInt(ACTIVATION_RANGE, input.getIntOr(ACTIVATION_RANGE, DEFAULT_ACTIVATION_RANGE));
        // Old data from a saved chunk still names the old mob ids, as a template's does.
        new CQStructureLoader().replaceDummyRecursive(legacy, null);
        loadLegacy(legacy, input.lookup());
    }

    /**
     * Replaces the slots with the bottles of old spawner data ("inventory" or "Items", optional
     * "SpawnCount" and "ActivationRange").
     */
    public void loadLegacy(CompoundTag tag, HolderLookup.Provider lookup) {
        activationRange = tag.getIntOr(ACTIVATION_RANGE, DEFAULT_ACTIVATION_RANGE);
        for (int slot = 0; slot < SIZE; slot++) inventory.setStackInSlot(slot, ItemStack.EMPTY);
        NativeSpawnerData.loadItems(tag, inventory, lookup);
        setChanged();
    }

    public void tick() {
        if (getLevel() == null) return;
        BlockPos pos = getBlockPos();
        for (Player player : getLevel().players()) {
            if (!player.isCreative() && !player.isSpectator() && player.isAlive()
                    && player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) < activationRange * activationRange) {
                turnBackIntoEntity();
                return;
            }
        }
    }

    public void turnBackIntoEntity() {
        if (!(getLevel() instanceof ServerLevel level)) return;
        BlockPos pos = getBlockPos();
        for (int slot = 0; slot < SIZE; slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            CustomData data = stack.get(DataComponents.CUSTOM_DATA);
            if (stack.isEmpty() || data == null) continue;
            for (int i = 0; i < stack.getCount(); i++) {
                CompoundTag mob = data.copyTag();
                // Each copy is a new mob standing here, not the saved one.
                mob.remove("UUID");
                mob.remove("Pos");
                double x = pos.getX() + RANDOM.nextDouble() * 2.0D - 0.5D;
                double z = pos.getZ() + RANDOM.nextDouble() * 2.0D - 0.5D;
                float yaw = RANDOM.nextFloat() * 360.0F;
                EntityType.loadEntityRecursive(mob, level, new EntitySpawnRequest(EntitySpawnReason.LOAD, false), entity -> {
                    entity.snapTo(x, pos.getY(), z, yaw, 0.0F);
                    level.addFreshEntity(entity);
                    return entity;
                });
            }
            inventory.setStackInSlot(slot, ItemStack.EMPTY);
        }
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.cqrepoured.spawner");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new SpawnerMenu(containerId, playerInventory, this);
    }
}
