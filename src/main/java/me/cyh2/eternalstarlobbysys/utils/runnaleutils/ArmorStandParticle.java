/*
 * Each call turns every stand in Variable.mysteryArmorStands by 0.7 degrees of yaw and draws
 * particles around it, and turns every stand in Variable.armorStands by 0.5 degrees the other way.
 * runTick is not read; the orbit angle comes from the shared tick counter.
 */
package me.cyh2.eternalstarlobbysys.utils.runnaleutils;

import java.time.Instant;
import java.util.Random;

import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Location;
import org.bukkit.Particle;

public class ArmorStandParticle implements RunnableUtil {
    /**
     * One degree per call, shared by all stands; for example tick 90 puts the orbit point at x=0,
     * z=1.
     */
    private static int tick = 0;
    private static final Random random = new Random(Instant.now().toEpochMilli());

    @start
    public static void start(int runTick) {
        tick++;
        Variable.mysteryArmorStands.forEach(armorStand -> {

            Location location = armorStand.getLocation();
            location.setYaw(armorStand.getLocation().getYaw() + 0.7f);
            armorStand.teleport(location);

            // Offsets of up to 4.9 blocks on each axis, and nextInt(1, 5) gives a count from 1 to
            // 4.
            location.getWorld().spawnParticle(Particle.ENCHANTMENT_TABLE, location.clone().subtract(random.nextFloat(-4.9f, 4.9f), random.nextFloat(-4.9f, 4.9f), random.nextFloat(-4.9f, 4.9f)), random.nextInt(1, 5));

            Location orbitPoint = location.clone();

            double r = Math.toRadians(tick);

            double x = Math.cos(r);
            double z = Math.sin(r);

            orbitPoint.add(x, 1.5, z);
            orbitPoint.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, orbitPoint, 1, null);
            orbitPoint.subtract(x, 1.5, z);

            // Reset happens inside the loop, so it only runs when at least one mystery stand
            // exists.
            if (tick >= 360) {
                tick = 0;
            }
        });

        Variable.armorStands.forEach(armorStand -> {
            Location location = armorStand.getLocation();
            location.setYaw(location.getYaw() - 0.5f);
            armorStand.teleport(location);
        });
    }
}
