/*
 * Holds a single process-wide flag, which is false until some code sets it.
 */
package config;

public class AppFlags {
    public static boolean enabled;
}
