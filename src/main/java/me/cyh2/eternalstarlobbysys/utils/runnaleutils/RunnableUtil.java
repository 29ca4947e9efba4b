package me.cyh2.eternalstarlobbysys.utils.runnaleutils;

/**
 * Marker type bounding which classes registerStarts accepts; declares no methods.
 */
public interface RunnableUtil {
}
