/*
 * The spawner's block entity: nine slots of soul bottles, each holding a saved mob in its custom
 * data and the number of copies in its count. It saves natively under "Inventory" and still reads
 * the old "inventory" + "SpawnCount" layout through NativeSpawnerData. turnBackIntoEntity
 * releases every stored mob around the block and removes the block.
 */
package com.example.chocolatequest.block.entity;

import com.example.chocolatequest.inventory.SpawnerMenu;
import com.example.chocolatequest.registry.ModBlockEntities;

import hu.belnevik.cqrepoured.forge.NativeBlockStorage;
import hu.belnevik.cqrepoured.forge.NativeItemStacks;
import hu.belnevik.cqrepoured.forge.NativeSpawnerData;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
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
    private static final Random RANDOM = new Random();

    private final ItemStackHandler inventory = new ItemStackHandler(SIZE);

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
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        Optional<CompoundTag> saved = input.read(INVENTORY, CompoundTag.CODEC);
        if (saved.isPresent()) {
            SimpleContainer container = new SimpleContainer(SIZE);
            NativeItemStacks.loadContainer(container, saved.get().getListOrEmpty("Items"), input.lookup());
            for (int slot = 0; slot < SIZE; slot++) inventory.setStackInSlot(slot, container.getItem(slot));
            return;
        }
        CompoundTag legacy = new CompoundTag();
        input.read("inventory", CompoundTag.CODEC).ifPresent(old -> legacy.put("inventory", old));
        legacy.putInt("SpawnCount", input.getIntOr("SpawnCount", -1));
        loadLegacy(legacy, input.lookup());
    }

    /**
     * Replaces the slots with the bottles of old spawner data ("inventory" or "Items", optional
     * "SpawnCount").
     */
    public void loadLegacy(CompoundTag tag, HolderLookup.Provider lookup) {
        for (int slot = 0; slot < SIZE; slot++) inventory.setStackInSlot(slot, ItemStack.EMPTY);
        NativeSpawnerData.loadItems(tag, inventory, lookup);
        setChanged();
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
