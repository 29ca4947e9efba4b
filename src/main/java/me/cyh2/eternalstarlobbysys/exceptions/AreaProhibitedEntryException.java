/*
 * Checked exception with no state; printStackTrace only defers to Exception's own.
 */
package me.cyh2.eternalstarlobbysys.exceptions;

public class AreaProhibitedEntryException extends Exception{
    @Override
    public void printStackTrace() {
        super.printStackTrace();
    }
}
