/*
 * Drives one scripted session of the mod. start points the platform at a game folder, builds the
 * Forge entry point and fires client setup. loadWorld makes a server level and fires its load
 * event, and join adds a server player, pairs it with a client player and fires the client join
 * event. tamedWolf spawns a wolf bound to the player's UUID, and pressPickupKey aims the client at
 * an entity and runs one client tick. An event reaches only the listeners registered before it
 * fires, so start must run before the other steps.
 */
package com.lansavik.pickablepets.example;

import com.lansavik.pickablepets.client.*;
import com.lansavik.pickablepets.forge.*;

import dev.architectury.event.events.client.*;
import dev.architectury.event.events.common.*;
import dev.architectury.platform.*;

import java.nio.file.*;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

// Plays the host on the stand-ins: Forge starts the mod, a player picks up their wolf.
public class Example {

    public static void main(String[] args) {
        start(Path.of("target", "run"));
        ServerLevel level = loadWorld(Path.of("target", "run", "world"));
        ServerPlayer player = join(level, "Steve");
        pressPickupKey(tamedWolf(player));
        // Slot 0 is also where PickablePetsTest finds the picked-up pet item.
        ItemStack stack = player.m_150109_().f_35974_.get(0);
        System.out.println("item: " + stack.m_41786_().getString() + " " + stack.m_41737_("pet_info"));
        player.messages.forEach(message -> System.out.println("message: " + message.getString()));
        LifecycleEvent.SERVER_LEVEL_SAVE.invoker().act(level);
    }

    public static void start(Path gameFolder) {
        Platform.gameFolder = gameFolder;
        new PickablePetsForge();
        ClientLifecycleEvent.CLIENT_SETUP.invoker().stateChanged(Minecraft.m_91087_());
    }

    public static ServerLevel loadWorld(Path worldFolder) {
        ServerLevel level = new MinecraftServer(worldFolder).m_129783_();
        LifecycleEvent.SERVER_LEVEL_LOAD.invoker().act(level);
        return level;
    }

    public static ServerPlayer join(ServerLevel level, String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        level.m_7967_(player);
        // Each join replaces the client player, so events fired later act for the most recently
        // joined player.
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true), player);
        ClientPlayerEvent.CLIENT_PLAYER_JOIN.invoker().join(Minecraft.m_91087_().f_91074_);
        return player;
    }

    public static TamableAnimal tamedWolf(ServerPlayer owner) {
        TamableAnimal wolf = EntityType.f_20499_.m_20615_(owner.m_9236_());
        wolf.m_21816_(owner.m_20148_());
        // Two blocks along x is inside the 4.0 pickup distance that the tests configure.
        wolf.m_146884_(new Vec3(2, 0, 0));
        owner.m_9236_().m_7967_(wolf);
        return wolf;
    }

    public static void pressPickupKey(Entity target) {
        Minecraft.m_91087_().f_91077_ = new EntityHitResult(target);
        // This counts one press; the tick listener in PickablePetsClient drains the count and
        // sends one pickup packet per press.
        PickablePetsClient.PICKUP_KEY.clickCount++;
        ClientTickEvent.CLIENT_POST.invoker().tick(Minecraft.m_91087_());
    }
}
