/*
 * The client: what renderers submit (the stand-in records it), capes, item model property and
 * tint, HUD, screens, mob previews, PrintRenderType.
 */
package com.example.chocolatequest.client;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.*;
import com.example.chocolatequest.client.gui.book.*;
import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.constant.DataTickets;
import com.geckolib.renderer.base.GeoRenderer.BoneGeometry;
import com.mojang.blaze3d.vertex.PoseStack;
import hu.belnevik.cqrepoured.forge.client.*;
import java.io.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModList;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * All tests share TestGame's client. Each test puts back what it changes (equipment, screen, block
 * entity) so that later tests see a bare player and no open screen.
 */
class ClientTest {
    static final net.minecraft.client.Minecraft MC = TestGame.MC;
    /**
     * playerCape compares this render type's texture with the cape taken from the player's render
     * state, and looks for the render type itself among the submissions.
     */
    static final RenderType CAPE = RenderTypes.entityCutout(Identifier.parse("cqrepoured:textures/entity/cape/cape_pirate.png"));

    /**
     * The mob is looked up by its path in the mod's namespace and created in the client level with
     * reason LOAD. It is never added to the level.
     */
    static Entity mob(String id) {
        return BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse("cqrepoured:" + id)).create(MC.level, EntitySpawnReason.LOAD);
    }

    static ItemStack item(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("cqrepoured:" + id)));
    }

    /**
     * The entity is extracted at partial tick 0 and submitted into fresh storage. Each submission
     * is flattened into its subject and render type, plus the bones when the subject is GeckoLib
     * geometry, so callers can use contains() to check for a bone, a model or a render type.
     */
    static List<Object> draw(Entity e) {
        var nodes = new SubmitNodeStorage();
        var d = MC.getEntityRenderDispatcher();
        d.submit(d.extractEntity(e, 0), new CameraRenderState(), 0, 0, 0, new PoseStack(), nodes);
        return nodes.submissions.stream().flatMap(s -> Stream.concat(Stream.of(s.subject(), s.renderType()),
                s.subject() instanceof BoneGeometry b ? b.bones().stream() : Stream.of())).toList();
    }

    /**
     * The stack is set on the server player, and one tick carries the change to the client player,
     * which model() and drawn() read.
     */
    static void wear(EquipmentSlot slot, ItemStack stack) {
        TestGame.player().setItemSlot(slot, stack);
        TestGame.tick(1);
    }

    /**
     * A full frame is rendered, and the last GUI graphics' recorded draws are searched for a
     * string subject. The match is a substring test, so "/ 6" also finds "4 / 6".
     */
    static boolean drawn(String text) {
        MC.render();
        return MC.lastGuiGraphics.draws.stream().anyMatch(d -> d.subject() instanceof String s && s.contains(text));
    }

    /**
     * The client's main-hand item is resolved in the GUI display context, and the path of its
     * first layer's model is returned, e.g. "item/hookshot".
     */
    static String model() {
        var state = new ItemStackRenderState();
        MC.getItemModelResolver().updateForLiving(state, MC.player.getMainHandItem(), ItemDisplayContext.GUI, MC.player);
        return state.layers.getFirst().model().getPath();
    }

    @Test
    void everyTypeRenders() {
        int geo = 0;
        for (var id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (!id.getNamespace().equals("cqrepoured")) continue;
            var e = mob(id.getPath());
            var r = MC.getEntityRenderDispatcher().getRenderer(e);
            var state = r.createRenderState(e, 0);
            assertNotNull(state);
            // geo starts at 0 and only goes up, so the second condition is always true; it exists
            // only to count the GeckoLib renderers.
            if (r instanceof NativeGeoEntityRenderer g && geo++ >= 0) {
                // The texture the geo model picks from the extracted state must equal the
                // renderer's texture for the entity, and that resource must exist.
                var texture = g.getGeoModel().getTextureResource((NativeCQRRenderState) state);
                assertEquals(g.getTextureLocation(e), texture);
                assertTrue(MC.getResourceManager().getResource(texture).isPresent());
            }
        }
        // More than 30 of the mod's types must use the GeckoLib renderer.
        assertTrue(geo > 30);
    }

    @Test
    void capeSaddleTranslucent() {
        // The shaman draws a cape bone and the plain gremlin does not.
        assertTrue(draw(mob("gremlin_shaman")).contains("bipedCape"));
        assertFalse(draw(mob("cq_gremlin")).contains("bipedCape"));
        var dragon = (LivingEntity) mob("cqr_dragon");
        assertFalse(draw(dragon).contains("dragonSaddle"));
        // Any stack in the saddle slot, here plain stone, turns on the dragon's saddle bone.
        dragon.setItemSlot(SADDLE, new ItemStack(Items.STONE));
        assertTrue(draw(dragon).contains("dragonSaddle"));
        // The specter must be drawn with the entity_translucent render type.
        assertTrue(draw(mob("cq_specter")).stream().anyMatch(o -> o instanceof RenderType t && t.name().equals("entity_translucent")));
    }

    @Test
    void crownOnZombie() throws Exception {
        var zombie = (LivingEntity) mob("cq_zombie");
        var crown = item("king_crown");
        zombie.setItemSlot(HEAD, crown);
        // The extracted state carries the equipment by slot, and the crown the renderer sees must
        // match the stack worn.
        var state = (NativeCQRRenderState) MC.getEntityRenderDispatcher().extractEntity(zombie, 0);
        assertTrue(ItemStack.matches(crown, state.getGeckolibData(DataTickets.EQUIPMENT_BY_SLOT).get(HEAD)));
        // The probe's private static map counts armour submissions per item. The crown's entry is
        // removed first, so after exactly one draw its count must be exactly 1.
        var f = NativeClientProbe.class.getDeclaredField("armorSubmissions");
        f.setAccessible(true);
        var counts = (Map<String, Integer>) f.get(null);
        counts.remove("king_crown");
        var m = (NativeCrownArmorModel) draw(zombie).stream().filter(NativeCrownArmorModel.class::isInstance).findFirst().orElseThrow();
        assertEquals(1, counts.get("king_crown"));
        assertTrue(m.head.visible);
        // The crown armour model shows only its head part.
        assertFalse(m.hat.visible || m.body.visible || m.rightArm.visible || m.leftArm.visible || m.rightLeg.visible || m.leftLeg.visible);
    }

    @Test
    void playerCape() {
        try {
            // Capes are worn in the saddle slot. The slot is cleared in finally, and afterwards
            // the cape must no longer be drawn.
            wear(SADDLE, item("cape_pirate"));
            assertEquals(CAPE.texture(), ((NativeCapeState) MC.getEntityRenderDispatcher().extractEntity(MC.player, 0)).cqCape());
            assertTrue(draw(MC.player).contains(CAPE));
        } finally {
            wear(SADDLE, ItemStack.EMPTY);
        }
        assertFalse(draw(MC.player).contains(CAPE));
    }

    @Test
    void hookOutAndTint() {
        try {
            // Both names are registered items, and each one's model switches to the "_out" variant
            // after it is used.
            for (var name : List.of("hookshot", "hookshoot")) {
                wear(MAINHAND, item(name));
                assertEquals("item/" + name, model());
                MC.player.getMainHandItem().getItem().use(MC.level, MC.player, InteractionHand.MAIN_HAND);
                assertEquals("item/" + name + "_out", model());
            }
        } finally {
            wear(MAINHAND, ItemStack.EMPTY);
        }
        // The tint source is decoded from the NBT tag {layer: 0}. For a stack that isn't one of
        // the mod's items, with a null level and entity, it returns -1.
        var layer = new CompoundTag();
        layer.putInt("layer", 0);
        var tint = ItemTintSources.ID_MAPPER.get(Identifier.parse("cqrepoured:item_color")).codec().parse(NbtOps.INSTANCE, layer);
        assertEquals(-1, tint.getOrThrow().calculate(new ItemStack(Items.STONE), null, null));
    }

    /**
     * Returns the name of the first animation stage currently playing on the controller named
     * "controller", for the given instance id.
     */
    static String spin(GeoAnimatable a, long id) {
        var c = a.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().get("controller");
        return c.getCurrentRawAnimation().getAnimationStages().getFirst().animationName();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void nexusCoreSpins() {
        var pos = new BlockPos(0, 250, 0);
        MC.level.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.getValue(Identifier.parse("cqrepoured:nexus_core")).defaultBlockState());
        var core = MC.level.getBlockEntity(pos);
        // The renderer for the nexus core's block entity type is built from the block entity
        // renderer registry. One extract and one submit are enough to start its animation.
        BlockEntityRenderer r = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(MC.getEntityRenderDispatcher(), null)).get(core.getType());
        var state = r.createRenderState();
        r.extractRenderState(core, state, 0, Vec3.ZERO, null);
        r.submit(state, new PoseStack(), new SubmitNodeStorage(), new CameraRenderState());
        // The block entity's animation is keyed by its position as a long.
        assertEquals("animation.nexusblock.spin", spin((GeoAnimatable) core, pos.asLong()));
        var stack = item("nexus_core");
        var item = new ItemStackRenderState();
        MC.getItemModelResolver().updateForTopItem(item, stack, ItemDisplayContext.GUI, MC.level, null, 0);
        var nodes = new SubmitNodeStorage();
        item.submit(new PoseStack(), nodes, 0, 0);
        // The item render submits GeckoLib geometry first.
        assertInstanceOf(BoneGeometry.class, nodes.submissions.getFirst().subject());
        // The item's animation is keyed by the identity hash of the Item, so all stacks of it
        // share one instance.
        assertEquals("animation.nexusblock.spin", spin((GeoAnimatable) stack.getItem(), System.identityHashCode(stack.getItem())));
        // Only the block entity is removed; the block stays in the client level.
        MC.level.removeBlockEntity(pos);
    }

    @Test
    void hud() {
        var revolver = item("revolver");
        var ammo = new CompoundTag();
        // The revolver's custom data says 4 rounds are loaded, which the HUD shows as "4 / 6".
        ammo.putInt("LoadedAmmo", 4);
        revolver.set(DataComponents.CUSTOM_DATA, CustomData.of(ammo));
        var zombie = EntityTypes.ZOMBIE.create(TestGame.level(), EntitySpawnReason.MOB_SUMMONED);
        // The zombie is placed 2 blocks along the player's look vector, at eye height minus 1. It
        // is added only after the ammo check, and its name is drawn only once the scouter helmet
        // is worn.
        var at = MC.player.getLookAngle().scale(2).add(MC.player.getX(), MC.player.getEyeY() - 1, MC.player.getZ());
        zombie.snapTo(at.x, at.y, at.z, 0, 0);
        var name = zombie.getName().getString();
        try {
            wear(MAINHAND, revolver);
            assertTrue(drawn("4 / 6"));
            TestGame.level().addFreshEntity(zombie);
            TestGame.tick(1);
            assertFalse(drawn(name));
            wear(HEAD, item("scouter_helmet"));
            assertTrue(drawn(name));
        } finally {
            zombie.discard();
            wear(HEAD, ItemStack.EMPTY);
            wear(MAINHAND, ItemStack.EMPTY);
        }
        // With the main hand empty again, the ammo counter is no longer drawn.
        assertFalse(drawn("/ 6"));
    }

    @Test
    void screens() {
        var book = new CQChronicleScreen();
        var chapters = ChronicleData.buildChapters();
        MC.setScreen(book);
        try {
            assertTrue(drawn(chapters.get(0).title().getString()));
            // Renderable 1 is taken to be the next-page button, and two presses move the book from
            // chapter 0 to chapter 2.
            var next = (Button) book.renderables().get(1);
            next.onPress();
            next.onPress();
            assertTrue(drawn(chapters.get(2).title().getString()));
            // The config screen comes from the mod container's extension, with the book as its
            // parent. Its first renderable must return to that parent.
            var config = ModList.getModContainerById("cqrepoured").orElseThrow().getCustomExtension(ConfigScreenFactory.class)
                    .orElseThrow().screenFunction().apply(MC, book);
            MC.setScreen(assertInstanceOf(NativeConfigScreen.class, config));
            ((Button) config.renderables().getFirst()).onPress();
            assertSame(book, MC.gui.screen());
        } finally {
            MC.setScreen(null);
        }
    }

    @Test
    void previews() {
        var orc = (LivingEntity) mob("cq_orc");
        MC.setScreen(new Screen(Component.empty()) {
            @Override
            public void extractRenderState(GuiGraphicsExtractor g, int x, int y, float tick) {
                // beginFrame runs before each frame's previews. The two previews, at x 40 and 120,
                // become picture-in-picture states whose slot is their call order, 0 then 1.
                NativeGui.beginFrame();
                for (int i = 0; i < 2; i++) NativeGui.entity(g, 40 + 80 * i, 80, 30, 25, orc);
            }
        });
        try {
            MC.render();
            for (int i = 0; i < 2; i++) {
                var p = (NativeGuiEntityState) MC.lastGuiGraphics.getRenderState().picturesInPicture.get(i);
                assertEquals(i, p.slot());
                assertEquals(orc.getType(), p.entity().renderState().entityType);
            }
            // Both previews must have produced at least two submissions.
            assertTrue(MC.submitNodeStorage.submissions.size() >= 2);
        } finally {
            MC.setScreen(null);
        }
    }

    @Test
    void printRenderType() {
        var out = System.out;
        var buf = new ByteArrayOutputStream();
        // Standard output is captured while the main method runs and restored before the check.
        // The trimmed output must be exactly "QUADS".
        System.setOut(new PrintStream(buf));
        PrintRenderType.main(null);
        System.setOut(out);
        assertEquals("QUADS", buf.toString().strip());
    }
}
