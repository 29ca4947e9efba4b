/*
 * Runtime-retained marker annotation that register scans for when collecting tick methods.
 */
package me.cyh2.eternalstarlobbysys.utils.runnaleutils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface start {
}
