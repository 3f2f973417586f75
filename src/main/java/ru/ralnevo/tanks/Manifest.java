/*
 * Holds the app's C2D_MESSAGE permission name as a constant for code.
 */
package ru.ralnevo.tanks;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "ru.ralnevo.tanks.permission.C2D_MESSAGE";
    }
}
