package me.cyh2.eternalstarlobbysys.utils.runnaleutils;

/**
 * Per-tick task that tests whether runTick is divisible by three.
 */
public class PlayerParticle implements RunnableUtil{
    @start
    public static void start(int runTick){
        if (runTick % 3 == 0){
        }
    }
}
