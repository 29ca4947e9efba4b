/*
 * Deprecated, empty class with no fields or methods.
 */
package me.cyh2.solarmc.hikaricp.mysql.api;

@Deprecated
public class MySQLTable {
}
