/*
 * Lists binding property ids, of which only _all, with id 0, exists.
 */
package za.co.gartetia.flapp;

public class BR {
  public static final int _all = 0;
}
