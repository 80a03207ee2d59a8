/*
 * The spawner block, cqrepoured:spawner. Using it opens the spawner menu on its soul bottles. On
 * the server its block entity ticks, to release the mobs when a player comes near.
 */
package com.example.chocolatequest.block;

import com.example.chocolatequest.block.entity.SpawnerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SpawnerBlock extends Block implements EntityBlock {

    public SpawnerBlock(Block.Properties properties) {
        super(properties);
    }

    /**
     * Each call builds a fresh block entity with nine empty slots and the default range. Stored
     * bottles arrive only through its load methods.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SpawnerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker, so the proximity check runs only on the server. The type
        // argument is not compared; the instanceof check makes any other block entity here a
        // no-op.
        return level.isClientSide() ? null : (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof SpawnerBlockEntity spawner) spawner.tick();
        };
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The menu is opened only on the server side, with the spawner as its provider. If no
        // spawner block entity sits at pos, nothing opens.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof SpawnerBlockEntity spawner) {
            player.openMenu(spawner);
        }
        // SUCCESS is returned on both sides, even when no menu opened, so the use is always
        // consumed by this block.
        return InteractionResult.SUCCESS;
    }
}
