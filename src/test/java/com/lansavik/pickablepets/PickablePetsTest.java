/*
 * Exercises the mod end to end through Example. The static start makes a temporary game folder
 * whose config sets PickupDistance to 4.0, marks dawnera as loaded and starts the mod. Field
 * initialisers give each test a fresh world folder, a level, the player Alex and a wolf owned by
 * Alex. Helpers press the pickup key, use items on blocks, place and use the altar at ALTAR, and
 * find the wolf in the level by UUID.
 */
package com.lansavik.pickablepets;

import static com.lansavik.pickablepets.PickablePets.CONFIG;
import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablepets.blocks.*;
import com.lansavik.pickablepets.blocks.blockentities.*;
import com.lansavik.pickablepets.example.*;
import com.lansavik.pickablepets.utils.*;
import dev.architectury.event.events.common.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.*;
import org.junit.jupiter.api.*;

// The mod starts once, as Forge starts it; each test has a world of its own.
class PickablePetsTest {
    static Path game;
    static final BlockPos ALTAR = new BlockPos(10, 0, 10);
    final Path world = game.resolve(UUID.randomUUID().toString());
    /**
     * Loading the world clears the static pet cache, so pets from earlier tests do not carry over.
     */
    final ServerLevel level = Example.loadWorld(world);
    final ServerPlayer player = Example.join(level, "Alex");
    final TamableAnimal wolf = Example.tamedWolf(player);
    final UUID pet = wolf.m_20148_();

    @BeforeAll
    static void start() throws Exception {
        game = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "game");
        Files.writeString(Files.createDirectories(game.resolve("config")).resolve("pickablepets.json5"), "{ PickupDistance: 4.0 }");
        // dawnera is added before start so that the mod sees it as present; the first test checks
        // FoundDawnEra and that FoundAlexCaves is false.
        ModList.get().mods.add("dawnera");
        Example.start(game);
    }

    @AfterEach
    void resetConfig() {
        // CONFIG is static and shared by every test, so the two values that tests change are put
        // back here.
        CONFIG.PickupCost = 0;
        CONFIG.KeyShortcut = true;
    }

    @Test
    void startRegistersTheContentAndReadsTheConfig() {
        assertSame(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), placeAltar().m_58903_());
        assertTrue(PickablePets.FoundDawnEra && !PickablePets.FoundAlexCaves);
        assertEquals(4.0, CONFIG.PickupDistance);
    }

    @Test
    void pickupKeyTurnsTheWolfIntoAnItem() {
        CONFIG.PickupCost = 2;
        player.f_36078_ = 5;
        CompoundTag info = pickUpWolf().m_41737_("pet_info");
        assertTrue(wolf.m_213877_());
        assertEquals(pet, info.m_128342_("UUID"));
        assertEquals(2, info.m_128451_("VERSION"));
        // With a cost of 2 and f_36078_ at 5, the pickup leaves 3.
        assertEquals(3, player.f_36078_);
    }

    @Test
    void pickupRefusals() {
        wolf.m_146884_(new Vec3(4.5, 0, 0));
        // At 4.5 along x, the wolf is beyond the configured distance of 4.0.
        refused("Too far");
        CONFIG.PickupCost = 1;
        wolf.m_146884_(new Vec3(2, 0, 0));
        refused("Not enough XP");
        CompoundTag asleep = new CompoundTag();
        asleep.m_128405_("SleepingX", 2);
        wolf.m_20258_(asleep);
        // The cost of 1 is still set, so the sleeping check comes before the XP check.
        refused("Sleeping pet");
        CONFIG.KeyShortcut = false;
        // With the key shortcut off, nothing happens even for a sleeping wolf with a cost set, and
        // no message arrives.
        refused(null);
    }

    @Test
    void petItemPutsTheWolfBack() {
        ItemStack stack = pickUpWolf();
        use(stack.m_41720_(), new BlockPos(5, 0, 0));
        // Block (5, 0, 0) used on its UP face puts the wolf at its centre, one block higher.
        assertEquals(new Vec3(5.5, 1.5, 0.5), inLevel().m_20182_());
        assertTrue(stack.m_41619_());
    }

    @Test
    void itemIsNamedAfterThePet() {
        assertEquals("entity.minecraft.wolf", pickUpWolf().m_41786_().getString());
        TamableAnimal rex = Example.tamedWolf(player);
        rex.m_6593_(Component.m_237113_("Rex"));
        Example.pressPickupKey(rex);
        // The second pickup fills slot 1, and the wolf's custom name becomes the item name.
        assertEquals("Rex", player.m_150109_().f_35974_.get(1).m_41786_().getString());
    }

    @Test
    void oldItemIsConvertedOnTheClientTick() {
        ItemStack old = new ItemStack(PPRegistry.PET_ITEM.get());
        // pet_info is filled through the wolf's m_20240_ and given a pet_type but no VERSION.
        wolf.m_20240_(old.m_41698_("pet_info")).m_128359_("pet_type", "minecraft:wolf");
        player.m_36356_(old);
        // The client player's level is passed so that PetItem's f_46443_ check lets the conversion
        // run.
        old.m_41720_().m_6883_(old, Minecraft.m_91087_().f_91074_.m_9236_(), null, 0, true);
        assertEquals(2, old.m_41737_("pet_info").m_128451_("VERSION"));
        assertNotNull(CachedPets.getPet(pet));
    }

    @Test
    void cacheIsKeptWithTheWorld() {
        pickUpWolf();
        LifecycleEvent.SERVER_LEVEL_SAVE.invoker().act(level);
        Example.loadWorld(game.resolve("other"));
        assertNull(CachedPets.getPet(pet));
        assertTrue(CachedPets.getPetAttributes(pet).isEmpty());
        Example.loadWorld(world);
        // Reloading the saved world restores the pet alive, with Alex as its owner.
        assertEquals(player.m_20148_(), ((TamableAnimal) CachedPets.getPet(pet)).m_21805_());
        assertTrue(CachedPets.isPetAlive(pet));
    }

    @Test
    void joiningClientGetsThePets() {
        pickUpWolf();
        LivingEntity copy = CachedPets.getRender(pet);
        Example.join(level, "Bob");
        // Bob's join makes the client request all pets again, and the answer replaces the client
        // copy with a new entity.
        assertNotSame(copy, CachedPets.getRender(pet));
    }

    @Test
    void altarTakesThePetOfAPetItem() {
        pickUpWolf();
        ReviveAltarBlockEntity altar = placeAltar();
        assertFalse(altar.tryRevivePet(player));
        // Slot 0 is selected, so the use sees the pet item in the main hand.
        useAltar();
        assertEquals(pet, altar.getPetUUID());
        assertEquals(Direction.EAST, level.m_8055_(ALTAR).m_61143_(ReviveAltarBlock.FACING));
        assertTrue(level.m_8055_(ALTAR).m_61143_(ReviveAltarBlock.ACTIVE));
    }

    @Test
    void deadPetIsMarkedAndTheAltarRevivesIt() {
        ReviveAltarBlockEntity altar = placeAltar();
        // The wolf is put back at (2.5, 1.5, 0.5) before it is bound to the altar.
        use(pickUpWolf().m_41720_(), new BlockPos(2, 0, 0));
        altar.setPet(pet);
        inLevel().m_21837_(true);
        // After this, CachedPets reports the pet dead and the client copy's f_20919_ is 20.
        inLevel().m_6667_(new DamageSource());
        assertFalse(CachedPets.isPetAlive(pet));
        assertEquals(20, CachedPets.getRender(pet).f_20919_);
        level.m_7731_(new BlockPos(8, 0, 8), level.m_8055_(ALTAR), 3);
        useAltar();
        assertEquals(new Vec3(8.5, 0.5, 10.5), inLevel().m_20182_());
        assertEquals(20, inLevel().m_21223_());
        assertFalse(inLevel().m_21827_());
        assertTrue(CachedPets.isPetAlive(pet));
        // Filling x and z from 7 to 12 with altar states around ALTAR leaves no room, so the
        // second revive fails and sends a message.
        for (int x = 7; x < 13; x++)
            for (int z = 7; z < 13; z++)
                level.m_7731_(new BlockPos(x, 0, z), level.m_8055_(ALTAR), 3);
        inLevel().m_6667_(new DamageSource());
        assertFalse(altar.tryRevivePet(player));
        assertEquals("No room to revive", Minecraft.m_91087_().f_91074_.messages.get(0).getString());
    }

    ItemStack pickUpWolf() {
        Example.pressPickupKey(wolf);
        return player.m_150109_().f_35974_.get(0);
    }

    void refused(String message) {
        Example.pressPickupKey(wolf);
        assertFalse(wolf.m_213877_());
        // The checked message is removed, so each call sees only its own message.
        assertEquals(message, player.messages.isEmpty() ? null : player.messages.remove(0).getString());
    }

    void use(Item item, BlockPos pos) {
        item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP)));
    }

    TamableAnimal inLevel() {
        // The search passes null as the area and matches by UUID, so it also finds a respawned
        // wolf.
        return level.m_6443_(TamableAnimal.class, null, e -> e.m_20148_().equals(pet)).stream().findAny().orElse(null);
    }

    ReviveAltarBlockEntity placeAltar() {
        // With m_146922_(90), the placed altar faces EAST.
        player.m_146922_(90);
        player.m_150109_().f_35974_.set(8, new ItemStack(PPRegistry.REVIVE_ALTAR_ITEM.get()));
        // Slot 8 is selected only for the placement, so later uses see the pet item in slot 0;
        // clicking the block below ALTAR puts the altar at ALTAR.
        player.m_150109_().f_35977_ = 8;
        use(PPRegistry.REVIVE_ALTAR_ITEM.get(), ALTAR.m_121945_(Direction.DOWN));
        player.m_150109_().f_35977_ = 0;
        return (ReviveAltarBlockEntity) level.m_7702_(ALTAR);
    }

    void useAltar() {
        level.m_8055_(ALTAR).m_60734_().m_6227_(level.m_8055_(ALTAR), level, ALTAR, player, InteractionHand.MAIN_HAND, new BlockHitResult(ALTAR, Direction.UP));
    }
}
