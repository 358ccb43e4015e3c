/*
 * Holds a permission name as a string constant for code lookups.
 */
package it.app.mytombolafreefree;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "it.app.mytombolafreefree.permission.C2D_MESSAGE";
    }
}
