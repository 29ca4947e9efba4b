/*
 * Draws particle shapes at a player's feet, each made of a ring plus an X built from two V-shaped
 * arms. Each shape reuses one Location, adding an offset to spawn a particle and then subtracting
 * it. This keeps every point measured from the player's position rather than from the last point.
 * StandBy draws a radius 3 ring with arms out to ±5 at ground level. ShowParticle draws a radius 2
 * ring with arms out to ±2, raised 0.2 blocks.
 */
package me.cyh2.eternalstarlobbysys.particle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class ExampleParticle {
    /**
     * Kept as the larger ground-level form of ShowParticle's shape.
     */
    @Deprecated
    public static void StandBy(Player player){
        //绘制圆环
        Location location = player.getLocation();
        // 180 points, one every 2 degrees, on a circle of radius 3 lying flat around the player.
        for (int t = 0; t < 360; t += 2){
            //使用Math.toRadians(double degrees)
            //将角度转换为弧度
            double r = Math.toRadians(t);
            // At t=0 the point is (3, 0, 0) from the player, and at t=90 it is about (0, 0, 3).
            double x = Math.cos(r) * 3;
            double z = Math.sin(r) * 3;
            //将坐标从玩家的位置移动到圆环上该角度对应的位置
            location.add(x, 0, z);
            //为该位置播放一次VILLAGER_HAPPY粒子
            //参数1：粒子枚举
            //参数2：播放粒子的位置
            //参数3：播放数量
            //参数4：粒子的附加数据，一般留为null即可
            location.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, location, 1, null);
            //需要重新将坐标移动回来
            //因为前面的location.add()是针对地址的方法
            //如果不reset，下一个位置会继续添加坐标，会无限偏离原位置
            location.subtract(x, 0, z);
        }
        location = player.getLocation();
        // z=|x| traces a V about 34 points long from x=-5 to just under 5. The next
        // loop mirrors it with -|x|, giving an X.
        for (float x = -5; x < 5; x += 0.3){
            float z = Math.abs(x);
            location.add(x, 0, z);
            location.getWorld().spawnParticle(Particle.BUBBLE_POP, location, 1, null);
            location.subtract(x, 0, z);
        }
        location = player.getLocation();
        for (float x = -5; x < 5; x += 0.3){
            float z = -Math.abs(x);
            location.add(x, 0, z);
            player.getWorld().spawnParticle(Particle.BUBBLE_POP, location, 1, null);
            location.subtract(x, 0, z);
        }

    }

    /**
     * Spawns 180 happy-villager particles on a radius 2 ring and enchantment particles on both
     * arms of an X, all 0.2 above the player's location.
     */
    public static void ShowParticle(Player player){
        Location location = player.getLocation();
        for (int t = 0; t < 360; t += 2){
            double r = Math.toRadians(t);
            double x = Math.cos(r) * 2;
            double z = Math.sin(r) * 2;
            //增加Y高度
            location.add(x, 0.2, z);
            location.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, location, 1, null);
            location.subtract(x, 0.2, z);
        }

        location = player.getLocation();
        // x takes the values -2, -1.7, … up to about 1.9, which is 14 points since float steps
        // drift slightly. z=|x| bends them into a V opening toward +z.
        for (float x = -2; x < 2; x += 0.3){
            float z = Math.abs(x);
            location.add(x, 0.2, z);
            location.getWorld().spawnParticle(Particle.ENCHANTMENT_TABLE, location, 1, null);
            location.subtract(x, 0.2, z);
        }

        location = player.getLocation();
        // Same sweep with z=-|x|, the mirrored V that completes the X.
        for (float x = -2; x < 2; x += 0.3){
            float z = -Math.abs(x);
            location.add(x, 0.2, z);
            player.getWorld().spawnParticle(Particle.ENCHANTMENT_TABLE, location, 1, null);
            location.subtract(x, 0.2, z);
        }

    }



}
